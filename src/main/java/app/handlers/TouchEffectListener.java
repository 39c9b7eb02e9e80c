/*
 * Gives pressed-state feedback and actions for the MetricMagic buttons, chosen by kind. Kinds 0 to
 * 4 show a pressed drawable on ACTION_DOWN and restore the normal one on ACTION_UP. On ACTION_UP
 * they swap units, open MetMagAbb, clear the input, copy the result, or show the history dialog.
 * Any other kind drives a DoubleTapDetector's tap timing.
 */
package app.handlers;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManagerImpl;

import app.callbacks.MagicCallback;
import com.valrolio.metricmagic.MetMagAbb;
import com.valrolio.metricmagic.MetricMagic;
import com.valrolio.metricmagic.R;
import widgets.DoubleTapDetector;

public final class TouchEffectListener implements View.OnTouchListener {

    public final int kind;
    /**
     * The cast depends on kind: MetricMagic for kinds 0 to 4 and DoubleTapDetector for any other
     * kind, so the constructor arguments must match.
     */
    public final Object target;

    public TouchEffectListener(int which, Object anchor) {
        kind = which;
        target = anchor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                MetricMagic magic = (MetricMagic) target;
                int actionType = event.getAction();
                // Only DOWN and UP are handled, so a cancelled gesture leaves the pressed drawable
                // showing.
                if (actionType == MotionEvent.ACTION_DOWN) {
                    magic.swapButton.setBackgroundResource(R.drawable.swpk);
                } else if (actionType == MotionEvent.ACTION_UP) {
                    magic.swapButton.setBackgroundResource(R.drawable.swp);
                    // Both positions are read before either setSelection call, so the second call
                    // does not see the first one's change. For example, from at 2 and to at 5
                    // become from at 5 and to at 2.
                    int fromPosition = magic.fromUnitSpinner.getSelectedItemPosition();
                    int toPosition = magic.toUnitSpinner.getSelectedItemPosition();
                    magic.fromUnitSpinner.setSelection(toPosition);
                    magic.toUnitSpinner.setSelection(fromPosition);
                }
                // Returning true consumes the whole gesture, so the view's own click handling does
                // not run for these touches.
                return true;
            }
            case 1: {
                MetricMagic magicRef = (MetricMagic) target;
                int actionCode = event.getAction();
                if (actionCode == MotionEvent.ACTION_DOWN) {
                    magicRef.abbLayout.setBackgroundResource(R.drawable.abbk);
                } else if (actionCode == MotionEvent.ACTION_UP) {
                    magicRef.abbLayout.setBackgroundResource(R.drawable.abb);
                    magicRef.startActivityForResult(new Intent(magicRef.activityRef, MetMagAbb.class), 0);
                }
                return true;
            }
            case 2: {
                MetricMagic magicRef = (MetricMagic) target;
                int actionCode = event.getAction();
                if (actionCode == MotionEvent.ACTION_DOWN) {
                    magicRef.clearLayout.setBackgroundResource(R.drawable.clrk);
                } else if (actionCode == MotionEvent.ACTION_UP) {
                    magicRef.clearLayout.setBackgroundResource(R.drawable.clr);
                    magicRef.inputField.setText("");
                }
                return true;
            }
            case 3: {
                MetricMagic magicRef = (MetricMagic) target;
                int motionCode = event.getAction();
                if (motionCode == MotionEvent.ACTION_DOWN) {
                    magicRef.copyButton.setBackgroundResource(R.drawable.cpyk);
                } else if (motionCode == MotionEvent.ACTION_UP) {
                    magicRef.copyButton.setBackgroundResource(R.drawable.cpy);
                    String copyText = magicRef.resultText.getText().toString();
                    // An empty result is not copied and no toast appears.
                    if (!copyText.isEmpty()) {
                        ClipboardManager manager = (ClipboardManager) magicRef.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Conversion Result", copyText);
                        manager.setPrimaryClip(clip);
                        Toast.makeText(magicRef, "Result copied to clipboard", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            }
            case 4: {
                MetricMagic magicRef = (MetricMagic) target;
                int touchAction = event.getAction();
                if (touchAction == MotionEvent.ACTION_DOWN) {
                    magicRef.historyFab.setBackgroundResource(R.drawable.hisfavk);
                } else if (touchAction == MotionEvent.ACTION_UP) {
                    magicRef.historyFab.setBackgroundResource(R.drawable.hisfav);
                    // The dialog gets the activity's historyManager as its unit type store and
                    // favoritesRepository as its favourites repository, and a MagicCallback on the
                    // activity.
                    HistoryDialog historyDialog = new HistoryDialog();
                    historyDialog.databaseHolder = magicRef.historyManager;
                    historyDialog.favoritesStore = magicRef.favoritesRepository;
                    historyDialog.resultListener = new MagicCallback(magicRef);
                    FragmentManagerImpl fragmentManager = magicRef.fragments.host.fragmentManager;
                    // With cancelable false, back or an outside tap does not dismiss the dialog.
                    historyDialog.cancelable = false;
                    historyDialog.showsDialog = true;
                    // The dialog is added with container id 0, so it has no view container and is
                    // shown only as a dialog, under the tag history_dialog. commitInternal(false)
                    // commits without allowing state loss.
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.doAddOp(0, historyDialog, "history_dialog", BackStackRecord.OP_ADD);
                    transaction.commitInternal(false);
                }
                return true;
            }
            default: {
                DoubleTapDetector anchor = (DoubleTapDetector) target;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // delta is negative if the clock moved backwards, which also counts as a lone
                    // tap.
                    long delta = System.currentTimeMillis() - anchor.lastTapTime;
                    // A tap outside the 0..300 ms window since the last one clears the pending flag.
                    boolean soloTap = (delta < 0L) || (delta > 300L);

                    if (soloTap) {
                        anchor.awaitingSecondTap = false;
                    }

                    // handleTap runs before the flag is set, so it sees true only for a tap within
                    // 300 ms of the last one. With taps at 1000 and 1200 ms, delta is 200 and the
                    // flag stays true. A later tap at 1600 ms gives delta 400, which clears the
                    // flag first.
                    anchor.handleTap();
                    anchor.awaitingSecondTap = true;
                    anchor.lastTapTime = System.currentTimeMillis();
                }

                // Returning false leaves the event to the view's own handlers, so tap counting
                // does not consume touches.
                return false;
            }
        }
    }
}
