/*
 * Handles touches on the four action buttons of the MetMagAbb screen, with index choosing the
 * action: 0 opens the store page for proPackage, 1 opens tubeUrl, 2 shares a store link to this
 * app, and any other value opens an email chooser. Every layout, URL and package it uses is read
 * from public fields of the shared MetMagAbb instance at touch time, so those fields must be set
 * before the first touch.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.app.ShareCompat;

import com.valrolio.metricmagic.MetMagAbb;
import com.valrolio.metricmagic.R;

import java.util.ArrayList;

public final class ActionTouchListener implements View.OnTouchListener {
    public final MetMagAbb magic;
    /**
     * Selects the branch in onTouch. Values outside 0 to 2 go to the email branch.
     */
    public final int index;

    public ActionTouchListener(MetMagAbb about,int actionArg) {
        this.index = actionArg;
        this.magic = about;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // ACTION_DOWN shows the pressed image. ACTION_UP restores the image and starts the
        // action. Other actions change nothing.
        switch (index) {
            // Reached for any index other than 0, 1 or 2, such as 3 or -1.
            default:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.magic.mailLayout.setBackgroundResource(R.drawable.ctmailk);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    this.magic.mailLayout.setBackgroundResource(R.drawable.ctmail);
                    String emailTo = "contact@mail.example";
                    // SENDTO with a mailto URI limits the chooser to apps that handle email
                    // addresses. The subject is prefilled and the body is empty.
                    Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", emailTo, null));
                    emailIntent.putExtra("android.intent.extra.SUBJECT", "metricmagic:");
                    emailIntent.putExtra("android.intent.extra.TEXT", "");
                    this.magic.startActivity(Intent.createChooser(emailIntent, "Send email..."));
                }
                // Returning true for every action consumes the gesture. Without it, the ACTION_UP
                // for this button would not be delivered here and the action would never start.
                return true;
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.magic.shareLayout.setBackgroundResource(R.drawable.ctsharek);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {

                    this.magic.shareLayout.setBackgroundResource(R.drawable.ctshare);

                    // The builder provides both the intent and the activity used as context. The
                    // steps below finish that intent directly: they set the type, text, action and
                    // stream extras.
                    ShareCompat.IntentBuilder intentBuilder = new ShareCompat.IntentBuilder(this.magic);
                    Intent shareIntent = intentBuilder.intent;
                    shareIntent.setType("text/plain");
                    intentBuilder.chooserTitle = "Chooser title";

                    // The shared text is the store page URL for this app's own package, built by
                    // appending getPackageName() after id=.
                    shareIntent.putExtra("android.intent.extra.TEXT", (CharSequence) ("http://play.google.com/store/apps/details?id=" + this.magic.getPackageName()));
                    Context context = intentBuilder.context;
                    // Nothing in this method adds to, cc or bcc addresses to the builder. Any list
                    // that is present is merged into the matching extra and then set to null, so
                    // it cannot be added twice.
                    ArrayList<String> emailTo = intentBuilder.toAddresses;
                    if (emailTo != null) {
                        intentBuilder.combineArrayExtra("android.intent.extra.EMAIL", emailTo);
                        intentBuilder.toAddresses = null;
                    }

                    emailTo = intentBuilder.ccAddresses;
                    if (emailTo != null) {
                        intentBuilder.combineArrayExtra("android.intent.extra.CC", emailTo);
                        intentBuilder.ccAddresses = null;
                    }

                    emailTo = intentBuilder.bccAddresses;
                    if (emailTo != null) {
                        intentBuilder.combineArrayExtra("android.intent.extra.BCC", emailTo);
                        intentBuilder.bccAddresses = null;
                    }

                    ArrayList<Uri> extraUris = intentBuilder.streams;
                    // More than one stream needs SEND_MULTIPLE with a list extra. Exactly one
                    // stream goes as a single STREAM extra. With none, any leftover STREAM extra
                    // and clip data are removed, so the result is a plain text SEND.
                    boolean multipleStreams = extraUris != null && extraUris.size() > 1;

                    if (multipleStreams) {
                        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
                        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", extraUris);
                        ShareCompat.migrateExtraStreamToClipData(shareIntent, extraUris);
                    } else {
                        shareIntent.setAction("android.intent.action.SEND");
                        if (extraUris != null && !extraUris.isEmpty()) {
                            shareIntent.putExtra("android.intent.extra.STREAM", extraUris.get(0));
                            ShareCompat.migrateExtraStreamToClipData(shareIntent, extraUris);
                        } else {
                            shareIntent.removeExtra("android.intent.extra.STREAM");
                            ShareCompat.removeClipData(shareIntent);
                        }
                    }

                    // Started from the builder's context, which is the activity passed to the
                    // builder.
                    context.startActivity(Intent.createChooser(shareIntent, intentBuilder.chooserTitle));
                }
                return true;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.magic.tubeLayout.setBackgroundResource(R.drawable.cttubek);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    this.magic.tubeLayout.setBackgroundResource(R.drawable.cttube);

                    // Opens tubeUrl, parsed as given, with whichever app handles that URI.
                    Intent tubeIntent = new Intent("android.intent.action.VIEW", Uri.parse(this.magic.tubeUrl));
                    this.magic.startActivity(tubeIntent);
                }
                return true;
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    this.magic.adsLayout.setBackgroundResource(R.drawable.adsk);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    final MetMagAbb activity = this.magic;
                    final String proPackage = this.magic.proPackage;
                    this.magic.adsLayout.setBackgroundResource(R.drawable.ads);
                    // The market scheme targets an installed store app. If no activity handles it,
                    // ActivityNotFoundException switches to the https page for the same package,
                    // which a browser can open.
                    try {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + proPackage)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + proPackage)));
                    }
                }
                return true;
        }
    }
}
