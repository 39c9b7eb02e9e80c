// Stand-in for the ad SDK's client singleton (R8 name m_2): d is the instance, c its flag reader.
package e2;

import u2.FlagReader;

public final class m_2 {
    public static final m_2 d = new m_2();

    public final FlagReader c = new FlagReader();
}
