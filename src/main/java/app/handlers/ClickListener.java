/*
 * Handles the two button clicks on the MetricMagic screen, chosen by the kind value given to the
 * constructor. Kind 0 flips the activity's scientific-notation flag, swaps the toggle's icon
 * between ee and undt, reruns convert and then savePreferences. Any other kind adds or removes the
 * selected type, from-unit and to-unit as a row in the favorites table of the repository's SQLite
 * database, then sets the favourite icon.
 */
package app.handlers;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.valrolio.metricmagic.MetricMagic;
import com.valrolio.metricmagic.R;

public final class ClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 is the notation toggle, and any other value is the
     * favourite toggle.
     */
    public final int kind;
    public final MetricMagic magic;

    public ClickListener(MetricMagic anchor, int which) {
        kind = which;
        magic = anchor;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The flag is flipped before convert runs, so the result is redrawn in the new
                // notation before savePreferences is called.
                magic.scientificNotation = !magic.scientificNotation;
                magic.scientificToggle.setBackgroundResource(
                        magic.scientificNotation ? R.drawable.ee : R.drawable.undt);
                magic.convert();
                magic.savePreferences();
                return;
            }
            default: {
                UnitType selectedType = (UnitType) magic.unitTypeSpinner.getSelectedItem();
                Unit selectedFirst = (Unit) magic.fromUnitSpinner.getSelectedItem();
                Unit selectedSecond = (Unit) magic.toUnitSpinner.getSelectedItem();

                // If any spinner has no selection, for example over an empty adapter, nothing is
                // written and the icon is left as it was.
                if (selectedType != null && selectedFirst != null && selectedSecond != null) {
                    ConversionKey pair = new ConversionKey(selectedType, selectedFirst, selectedSecond);
                    // A favourite is found by ConversionKey equality against the list
                    // loadFavorites returns, not by a direct database query.
                    boolean alreadyFavorite = magic.favoritesRepository.loadFavorites().contains(pair);
                    String srcCode = selectedFirst.symbol;
                    String dstCode = selectedSecond.symbol;

                    if (alreadyFavorite) {
                        SQLiteDatabase db = ((FavoritesDbHelper) magic.favoritesRepository.delegate).getWritableDatabase();
                        // The row is matched on the enum name and the two unit symbols, the same
                        // three values the insert writes, so toggling on and then off removes the
                        // row that was added.
                        db.delete("favorites",
                                "unit_type=? AND from_unit=? AND to_unit=?",
                                new String[]{selectedType.name(), srcCode, dstCode});
                    } else {
                        SQLiteDatabase db = ((FavoritesDbHelper) magic.favoritesRepository.delegate).getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("unit_type", selectedType.name());
                        values.put("from_unit", srcCode);
                        values.put("to_unit", dstCode);
                        // CONFLICT_REPLACE replaces any row that clashes with these values instead
                        // of failing the insert.
                        db.insertWithOnConflict("favorites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }

                    // The selection and favourite state are read again after the write, so the
                    // icon reflects what loadFavorites now returns. fav is shown for a favourite
                    // and favk otherwise.
                    UnitType currentType = (UnitType) magic.unitTypeSpinner.getSelectedItem();
                    Unit currentFirst = (Unit) magic.fromUnitSpinner.getSelectedItem();
                    Unit currentSecond = (Unit) magic.toUnitSpinner.getSelectedItem();

                    if (currentType != null && currentFirst != null && currentSecond != null) {
                        ConversionKey currentPair =
                                new ConversionKey(currentType, currentFirst, currentSecond);
                        boolean isFavorite = magic.favoritesRepository.loadFavorites().contains(currentPair);

                        if (isFavorite) {
                            magic.favoriteButton.setBackgroundResource(R.drawable.fav);
                        } else {
                            magic.favoriteButton.setBackgroundResource(R.drawable.favk);
                        }
                    }
                }

                return;
            }
        }
    }
}
