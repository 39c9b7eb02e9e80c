/*
 * Shows an about screen, locked to portrait, with the installed app's version and four tappable
 * panels: a store listing for the package in proPackage, a URL taken from a string resource, a
 * share of a text plus that URL, and an email compose. Each panel shrinks to 90% on touch down and
 * returns to full size on touch up. Its action runs only on the up event. Pressing back runs the
 * normal back handling and then starts the main converter screen.
 */
package com.valrolio.metricmagic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import compat.CompatActivity;

public class MetMagAbb extends CompatActivity {
    public RelativeLayout mailLayout;
    public RelativeLayout shareLayout;
    public RelativeLayout tubeLayout;
    public RelativeLayout adsLayout;
    public TextView versionText;
    /**
     * Package id used to build both the store-app link and the web fallback link for the ads
     * panel.
     */
    public final String proPackage = "com.valrolio.metricmagicpro";
    /**
     * Read from a string resource in onCreate. The video panel opens it and the share panel
     * appends it to the shared text, so it must be set before either listener fires.
     */
    public String tubeUrl;
    /**
     * Stays null if the package lookup fails; the version label then keeps whatever text the
     * layout gives it.
     */
    public String versionName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.metmagabb);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        tubeUrl = getString(R.string.strtub);
        mailLayout = findViewById(R.id.laymail);
        shareLayout = findViewById(R.id.layshare);
        tubeLayout = findViewById(R.id.laytube);
        adsLayout = findViewById(R.id.layads);
        versionText = findViewById(R.id.txtvers);

        try {
            // Looks up this app's own package with no flags, only to read versionName; a
            // versionName of "1.3" shows as "V 1.3".
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
            versionText.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each panel listener scales the view to 0.9 on DOWN and back to 1 on UP, and runs its
        // action only on UP; any other action is consumed with no change.
        adsLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleY(0.9f);
                    v.setScaleX(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleY(1f);
                    v.setScaleX(1f);
                    try {
                        // Tries the Play Store app scheme first; if no activity handles it, the
                        // ActivityNotFoundException branch opens the web page for the same
                        // listing.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + proPackage)));
                    } catch (ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + proPackage)));
                    }
                }
                // Returning true consumes the DOWN event, which is what makes the view receive the
                // later UP; returning false would stop the gesture there and the action would
                // never run.
                return true;
            }
        });
        tubeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleY(0.9f);
                    v.setScaleX(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleY(1f);
                    v.setScaleX(1f);
                    try {
                        // Implicit VIEW intent on tubeUrl; any exception, such as no matching app,
                        // is swallowed, so the tap then does nothing visible.
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(tubeUrl));
                        startActivity(i);
                    } catch (Exception ignored) {

                    }
                }
                return true;
            }
        });
        shareLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleY(0.9f);
                    v.setScaleX(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleY(1f);
                    v.setScaleX(1f);
                    // Plain-text send whose body is the strwts string, a blank line, then tubeUrl.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT,
                            getString(R.string.strwts) + "\n\n" + tubeUrl);
                    sendIntent.setType("text/plain");
                    startActivity(sendIntent);
                }
                return true;
            }
        });

        mailLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setScaleY(0.9f);
                    v.setScaleX(0.9f);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.setScaleY(1f);
                    v.setScaleX(1f);

                    try {

                        // SENDTO with a mailto URI matches only apps that handle that scheme; when
                        // none is installed, a short toast with the strnom string is shown
                        // instead.
                        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                        sendIntent.setData(Uri.parse("mailto:contact@mail.example"));
                        startActivity(sendIntent);

                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.strnom),
                                Toast.LENGTH_SHORT).show();
                    }

                }

                return true;
            }
        });

    }

    @Override
    public final void onBackPressed() {
        // super finishes this screen first, then a new instance of the converter screen is
        // started, so leaving here always reopens it.
        super.onBackPressed();
        Intent intent = new Intent(this, MetricMagic.class);
        startActivity(intent);
    }
}
