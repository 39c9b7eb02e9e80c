/*
 * Runs the unit-converter screen. onCreate loads the layout, starts the ads SDK, posts banner
 * work, asks a background executor to refresh consent information, binds views, obtains
 * process-wide instances of the unit registry, history store and favorites, then wires each
 * control and restores saved settings. convert reads the input and both selected units, converts
 * through Conversions, formats in fixed or scientific notation, shows the result and records it to
 * history. savePreferences writes the same preference keys that restoreSettings reads back. The
 * banner's ad service is paused, resumed and destroyed along with the activity.
 */
package com.valrolio.metricmagic;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import adclient.ErrorReporter;

import adinternal.AdController;
import adinternal.AdService;

import background.TaskRunner;

import banner.BannerView;

import callbacks.MagicHolder;

import compat.CompatActivity;
import app.compat.CompatHandle;
import compat.PostedRunnable;

import consent.ConsentComponents;
import consent.ConsentManager;
import consent.FormBuilder;
import consent.FormController;
import consent.FormData;
import consent.FormErrorInfo;
import consent.FormFactory;
import consent.FormListeners;
import consent.FormModule;
import consent.FormWebView;
import consent.FormWebViewClient;
import consent.MainThread;
import consent.WebViewProvider;

import consentparams.ConsentRequestParams;

import app.handlers.ClickListener;
import app.handlers.Conversions;
import app.handlers.FavoritesRepository;
import app.handlers.InputWatcher;
import app.handlers.ConversionRecord;
import app.handlers.PlaceholderListener;
import app.handlers.PostedTask;
import app.handlers.SpinnerSelectionListener;
import app.handlers.TouchEffectListener;
import app.handlers.Unit;
import app.handlers.UnitSpinnerAdapter;
import app.handlers.UnitType;
import app.handlers.UnitTypeStore;

import mobileads.AdsInitializer;

import tasks.ConsentUpdateTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public class MetricMagic extends CompatActivity {
    // Constants
    public static final int DEFAULT_VALUE = 0;

    // Ads
    public FrameLayout adContainer;
    /**
     * The lifecycle hooks skip all ad calls while this is null.
     */
    public BannerView bannerAd;
    public ConsentManager consentManager;
    /**
     * Only read by showConsentForm, which does nothing while this is null.
     */
    public FormController consentForm;

    // Repositories
    public UnitTypeStore historyManager;
    public FavoritesRepository favoritesRepository;

    // Business and custom handlers
    public CompatHandle unitRegistry;
    /**
     * Hold the unit lists behind the from and to spinners; the long-press dialogs append custom
     * units to them.
     */
    public UnitSpinnerAdapter fromUnitAdapter, toUnitAdapter;

    // UI elements
    public EditText inputField;
    public TextView resultText;
    public Spinner unitTypeSpinner, fromUnitSpinner, toUnitSpinner;
    public RelativeLayout swapButton, copyButton, favoriteButton, scientificToggle, historyFab, clearLayout, abbLayout;

    // State variables
    public boolean scientificNotation = false;
    /**
     * Set to this in onCreate.
     */
    public MetricMagic activityRef;

    /**
     * Builds the consent form from the factory's current form data. It loads the form HTML into a
     * transparent, JavaScript-enabled web view, registers the success and failure listeners on the
     * controller, and posts a task for the controller to the main handler with a 10 second delay.
     */
    public final void loadConsentForm() {
        MagicHolder successListener = new MagicHolder(this);
        CompatHandle failureListener = new CompatHandle(17, this);
        FormFactory factory = ConsentComponents.of(this).formFactoryProvider.get();
        // Main-thread check comes after the factory lookup but before any form work, so a call
        // from a background thread throws here.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormData formData = factory.formData.get();
        // Without form data nothing is built; the error goes straight to the failure listener.
        if (formData == null) {
            // When no form data is available, the failure listener gets the error.
            failureListener.onFormLoadFailed(new FormErrorInfo("No available form can be built.", 3).toError());
        } else {
            FormBuilder builder = factory.builderProvider.get();
            builder.formData = formData;
            // A new controller is created per load, combining the builder's components with the
            // form data.
            FormController controller = new FormModule((ConsentComponents) builder.components, formData).controllerProvider.get();
            FormWebView formWebView = ((WebViewProvider) controller.webViewProvider).get();
            controller.webView = formWebView;
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new FormWebViewClient(formWebView));
            controller.listeners.set(new FormListeners(successListener, failureListener));
            WebView webView = controller.webView;
            FormData data = controller.formData;
            // The form data supplies both the HTML and its base URL, so relative references in the
            // page resolve against that base.
            webView.loadDataWithBaseURL(data.baseUrl, data.html, "text/html", "UTF-8", null);
            // Runs 10000 ms later whether or not the page has finished loading.
            MainThread.handler.postDelayed(new PostedTask(15, controller), 10000L);
        }
    }

    /** Shows the consent form kept when it loaded; nothing happens before one has loaded. */
    public final void showConsentForm() {
        if (consentForm != null) {
            consentForm.show(this);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        activityRef = this;

        AdsInitializer.initialize(this, new PlaceholderListener(1));

        adContainer = findViewById(R.id.ad_view_container);
        // post defers the task to the container's message queue, so it runs after onCreate has
        // returned.
        adContainer.post(new PostedTask(20, this));

        // Request a consent information update
        ConsentRequestParams paramsBuilder = new ConsentRequestParams();
        paramsBuilder.underAgeOfConsent = false;
        // Copies the builder's fields into the params actually sent; the only field set is that
        // the user is not under the age of consent.
        ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
        ConsentManager manager = consentManager = ConsentComponents.of(this).consentManagerProvider.get();
        UnitTypeStore onUpdated = new UnitTypeStore(20, this);
        FavoritesRepository onUpdateFailed = new FavoritesRepository(16, this);
        TaskRunner runner = manager.runner;
        ((Executor) runner.executor).execute(new ConsentUpdateTask(runner, this, params, onUpdated, onUpdateFailed));

        // UI element initialization
        inputField = findViewById(R.id.input_value);
        resultText = findViewById(R.id.result_text);
        unitTypeSpinner = findViewById(R.id.unit_type_spinner);
        fromUnitSpinner = findViewById(R.id.from_unit_spinner);
        toUnitSpinner = findViewById(R.id.to_unit_spinner);
        swapButton = findViewById(R.id.swap_button);
        copyButton = findViewById(R.id.copy_button);
        favoriteButton = findViewById(R.id.favorite_button);
        scientificToggle = findViewById(R.id.scientific_toggle);
        historyFab = findViewById(R.id.history_fab);
        clearLayout = findViewById(R.id.layclr);
        abbLayout = findViewById(R.id.layabb);

        // Load repositories
        if (CompatHandle.instance == null) {
            CompatHandle.instance = new CompatHandle(18);
        }
        unitRegistry = CompatHandle.instance;
        // Double-checked creation under the class lock; it is built with the application context,
        // so the shared store does not hold on to this activity.
        if (UnitTypeStore.instance == null) {
            synchronized (UnitTypeStore.class) {
                if (UnitTypeStore.instance == null) {
                    Context applicationContext = getApplicationContext();
                    UnitTypeStore.instance = new UnitTypeStore(applicationContext);
                }
            }
        }
        historyManager = UnitTypeStore.instance;
        favoritesRepository = FavoritesRepository.getInstance(this);

        // Setup initial state
        setupUnitTypeSpinner();
        setupSpinnerListeners();
        setupTextWatcher();
        setupSwapAnimation();
        setupScientificToggle();
        setupCopyButton();
        setupAbb();
        setupClear();
        setupFavoriteButton();
        setupHistoryFab();
        restoreSettings();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Banner teardown; a remote failure is only reported, and the activity still finishes
        // being destroyed.
        if (bannerAd != null) {
            AdController controller = bannerAd.controller;
            try {
                AdService service = controller.adService;
                if (service != null) {
                    service.destroy();
                }
            } catch (RemoteException e) {
                ErrorReporter.report(e);
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null) {
            AdController controller = bannerAd.controller;
            try {
                AdService service = controller.adService;
                if (service != null) {
                    service.pause();
                }
            } catch (RemoteException e) {
                ErrorReporter.report(e);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            AdController controller = bannerAd.controller;
            try {
                AdService service = controller.adService;
                if (service != null) {
                    service.resume();
                }
            } catch (RemoteException e) {
                ErrorReporter.report(e);
            }
        }
    }

    // --- UI CONFIGURATION ---
    private void setupUnitTypeSpinner() {
        // The registry payload is a map keyed by UnitType; the spinner lists those keys in the
        // map's key-set iteration order.
        Set set = ((Map) unitRegistry.payload).keySet();
        List<UnitType> unitTypes = new ArrayList<>(set);
        ArrayAdapter<UnitType> typeAdapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, unitTypes);
        typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitTypeSpinner.setAdapter(typeAdapter);
        unitTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
    }

    private void setupSpinnerListeners() {
        SpinnerSelectionListener fromListener = new SpinnerSelectionListener(this, 1);
        fromUnitSpinner.setOnItemSelectedListener(fromListener);
        // A long press opens a dialog to add a custom unit to the from list; returning true stops
        // the press from also counting as a click.
        fromUnitSpinner.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MetricMagic.this);
                LayoutInflater inflater = MetricMagic.this.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_custom_unit, null);
                EditText customValue = dialogView.findViewById(R.id.dialog_custom_value);
                EditText customName = dialogView.findViewById(R.id.dialog_custom_name);
                builder.setView(dialogView)
                        .setPositiveButton(R.string.strok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // An empty or non-numeric factor, such as "abc", throws
                                    // NumberFormatException: a toast with the strnum string is
                                    // shown and no unit is added. A blank name becomes "Custom".
                                    double factor = Double.parseDouble(customValue.getText().toString());
                                    String name = customName.getText().toString();
                                    if (name.isEmpty()) {
                                        name = "Custom";
                                    }
                                    // The new unit gets the typed name, the fixed text "Custom",
                                    // the currently selected unit type, the parsed factor and 0.0.
                                    Unit customUnit = new Unit(name, "Custom", (UnitType) unitTypeSpinner.getSelectedItem(), factor, 0.0);
                                    fromUnitAdapter.add(customUnit);
                                    // Selects the unit just appended at the last index; with 5
                                    // units already listed it lands at position 5.
                                    fromUnitSpinner.setSelection(fromUnitAdapter.getCount() - 1);
                                } catch (NumberFormatException e) {
                                    Toast.makeText(MetricMagic.this, getString(R.string.strnum), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton(R.string.strcan, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
                return true;
            }
        });

        SpinnerSelectionListener toListener = new SpinnerSelectionListener(this, 2);
        toUnitSpinner.setOnItemSelectedListener(toListener);
        // Same dialog as the from spinner, but the custom unit goes into the to list.
        toUnitSpinner.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MetricMagic.this);
                LayoutInflater inflater = MetricMagic.this.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_custom_unit, null);
                EditText customValue = dialogView.findViewById(R.id.dialog_custom_value);
                EditText customName = dialogView.findViewById(R.id.dialog_custom_name);
                builder.setView(dialogView)
                        .setPositiveButton(R.string.strok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    double factor = Double.parseDouble(customValue.getText().toString());
                                    String name = customName.getText().toString();
                                    if (name.isEmpty()) {
                                        name = "Custom";
                                    }
                                    Unit customUnit = new Unit(name, "Custom", (UnitType) unitTypeSpinner.getSelectedItem(), factor, 0.0);
                                    toUnitAdapter.add(customUnit);
                                    toUnitSpinner.setSelection(toUnitAdapter.getCount() - 1);
                                } catch (NumberFormatException e) {
                                    Toast.makeText(MetricMagic.this, getString(R.string.strnum), Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton(R.string.strcan, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.create().show();
                return true;
            }
        });
    }

    private void setupTextWatcher() {
        inputField.addTextChangedListener(new InputWatcher(this, 2));
    }

    private void setupSwapAnimation() {
        swapButton.setOnTouchListener(new TouchEffectListener(0, this));
    }

    private void setupScientificToggle() {
        scientificToggle.setOnClickListener(new ClickListener(this, 0));
    }

    private void setupCopyButton() {
        copyButton.setOnTouchListener(new TouchEffectListener(3, this));
    }

    private void setupAbb() {
        abbLayout.setOnTouchListener(new TouchEffectListener(1, this));
    }

    private void setupClear() {
        clearLayout.setOnTouchListener(new TouchEffectListener(2, this));
    }

    private void setupFavoriteButton() {
        favoriteButton.setOnClickListener(new ClickListener(this, 1));
    }

    private void setupHistoryFab() {
        historyFab.setOnTouchListener(new TouchEffectListener(4, this));
    }

    /**
     * Scientific mode is read first so the toggle's background matches it. A saved unit type is
     * then selected only if it still parses and is present in the spinner.
     */
    private void restoreSettings() {
        SharedPreferences preferences = getSharedPreferences("MetricMagicPrefs", MODE_PRIVATE);
        scientificNotation = preferences.getBoolean("scientificNotation", false);
        if (scientificNotation) {
            scientificToggle.setBackgroundResource(R.drawable.ee);
        } else {
            scientificToggle.setBackgroundResource(R.drawable.undt);
        }
        String lastTypeStr = preferences.getString("lastUnitType", null);
        if (lastTypeStr != null) {
            try {
                // valueOf throws IllegalArgumentException for a name that is no longer in the
                // enum; the catch below then keeps the default selection.
                UnitType lastType = UnitType.valueOf(lastTypeStr);
                ArrayAdapter<UnitType> adapter = (ArrayAdapter<UnitType>) unitTypeSpinner.getAdapter();
                int typePosition = adapter.getPosition(lastType);
                // getPosition returns -1 when the type is not in the adapter, and nothing is
                // restored in that case.
                if (typePosition >= 0) {
                    unitTypeSpinner.setSelection(typePosition);
                    // Deferred through the spinner's queue with the preferences, so it runs after
                    // this selection change has been applied.
                    unitTypeSpinner.post(new PostedRunnable(this, 2, preferences));
                }
            } catch (IllegalArgumentException e) {
                // Invalid type saved, use default selection
            }
        }
    }

    /**
     * Stores the unit type by enum name, the from and to units by symbol, the input text and the
     * scientific flag; apply writes asynchronously.
     */
    public final void savePreferences() {
        SharedPreferences preferences = getSharedPreferences("MetricMagicPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        UnitType selectedType = (UnitType) unitTypeSpinner.getSelectedItem();
        if (selectedType != null) {
            editor.putString("lastUnitType", selectedType.name());
        }
        Unit fromUnit = (Unit) fromUnitSpinner.getSelectedItem();
        Unit toUnit = (Unit) toUnitSpinner.getSelectedItem();
        if (fromUnit != null) {
            editor.putString("lastFromUnit", fromUnit.symbol);
        }
        if (toUnit != null) {
            editor.putString("lastToUnit", toUnit.symbol);
        }
        String inputValue = inputField.getText().toString();
        // Empty input skips the key, so an earlier saved value stays in place.
        if (!TextUtils.isEmpty(inputValue)) {
            editor.putString("lastInputValue", inputValue);
        }
        editor.putBoolean("scientificNotation", scientificNotation);
        editor.apply();
    }

    // --- CONVERSION LOGIC ---
    public final void convert() {
        // Returns quietly if called before views are bound or before both spinners have a
        // selection.
        if (fromUnitSpinner == null || toUnitSpinner == null || inputField == null
                || fromUnitSpinner.getSelectedItem() == null || toUnitSpinner.getSelectedItem() == null) {
            // Called before initialization or before both units are selected
            return;
        }
        String inputStr = inputField.getText().toString();

        // Clearing the input also clears the result, and nothing is written to history.
        if (inputStr.isEmpty()) {
            resultText.setText("");
            return;
        }
        try {
            // Double.parseDouble accepts forms such as "1e3", which becomes 1000; "abc" leads to
            // the "Invalid input" branch.
            double inputValue = Double.parseDouble(inputStr);
            Unit from = (Unit) fromUnitSpinner.getSelectedItem();
            Unit to = (Unit) toUnitSpinner.getSelectedItem();
            if (from == null || to == null) {
                return; // Invalid units
            }
            String toSymbol = to.symbol;
            double result = Conversions.convert(inputValue, from, to);
            String formattedResult;
            if (scientificNotation) {
                // A result of 1234.5 with symbol km becomes "1.23e+03 km" here and "1234.5000 km"
                // in fixed mode; both formats use the default locale.
                formattedResult = String.format("%.2e %s", result, toSymbol);
            } else {
                formattedResult = String.format("%.4f %s", result, toSymbol);
            }
            // History is written only after the result is shown, so parse or conversion failures
            // record nothing.
            resultText.setText(formattedResult);
            // Save entry to history
            historyManager.saveConversion(new ConversionRecord(inputValue, from, to, result));
        } catch (NumberFormatException e) {
            resultText.setText("Invalid input");
        } catch (Exception e) {
            // Any other exception, from the conversion or from the history save, shows "Error
            // converting".
            resultText.setText("Error converting");
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
