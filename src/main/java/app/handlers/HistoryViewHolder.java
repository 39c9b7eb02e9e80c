/*
 * Holds a history row's two text views. They are looked up once when the row view is created, so
 * each bind only sets their text.
 */
package app.handlers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.metricmagic.R;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final TextView conversionText;
    public final TextView timeText;

    public HistoryViewHolder(View view) {
        super(view);
        this.conversionText = view.findViewById(R.id.conversion_text);
        this.timeText = view.findViewById(R.id.time_text);
    }
}
