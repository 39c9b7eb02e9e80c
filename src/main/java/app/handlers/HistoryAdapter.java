/*
 * Adapts ConversionRecord lists to RecyclerView rows for both tabs of the history dialog. Each row
 * shows the value, the units and the result with two decimals, plus the record's time. A click on
 * a row goes through HistoryItemClickListener to this adapter's listener, which the owning tab
 * sets after creating the adapter.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrolio.metricmagic.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class HistoryAdapter extends RecyclerView.Adapter {
    /**
     * List of ConversionRecord, copied from the caller in the constructor.
     * ClearButtonClickListener replaces it with an empty list.
     */
    public ArrayList items;
    /**
     * Uses the default locale. For example, a timestamp on March 5 at 14:07 shows as Mar 05, 14:07
     * in English.
     */
    public final SimpleDateFormat dateFormat;
    /**
     * Null until the tab sets it. While it is null, row clicks do nothing.
     */
    public HistoryClickHandler listener;

    public HistoryAdapter(ArrayList conversionRecords) {
        this.items = new ArrayList(conversionRecords);
        this.dateFormat = new SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        ConversionRecord entry = (ConversionRecord)this.items.get(i);
        // For value 1.5 from km with result 0.932057 to mi, this gives 1.50 km → 0.93 mi. The
        // default locale may use a comma as the decimal mark.
        String conversionText = String.format(
                Locale.getDefault(),
                "%.2f %s \u2192 %.2f %s",
                entry.value,
                entry.fromUnit.symbol,
                entry.result,
                entry.toUnit.symbol
        );
        holder.conversionText.setText(conversionText);
        String timeText = this.dateFormat.format(new Date(entry.timestamp));
        holder.timeText.setText(timeText);
        // A new listener is created on each bind and captures this row's record. A recycled view
        // therefore always acts on the record it currently shows.
        holder.itemView.setOnClickListener(new HistoryItemClickListener(this, entry));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_item, parent, false);
        return new HistoryViewHolder(view);
    }
}
