/*
 * Holds a MetricMagic reference together with one boolean, both fixed at construction.
 */
package app.handlers;

import com.valrolio.metricmagic.MetricMagic;

public final class MagicFlag {

    public final MetricMagic magic;
    public final boolean flag;

    public MagicFlag(MetricMagic anchor, boolean value) {
        magic = anchor;
        flag = value;
    }
}
