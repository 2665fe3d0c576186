/*
 * Robolectric tests that feed a fake DHCP lease and Wi-Fi connection to the shadowed WifiManager,
 * start MoreIPDetails, and check the text of each row it shows. Both fakes must be set before the
 * activity is built, because the activity reads them as it starts; row then reads from the
 * activity that start stored.
 */
package me.norretia.routerlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class MoreIPDetailsTest {
    MoreIPDetails activity;

    // DhcpInfo holds the first octet in the low byte.
    static int ip(int a, int b, int c, int d) {
        // For example, ip(10, 0, 0, 1) puts 10 in the lowest byte and 1 in the highest, giving
        // 0x0100000A.
        return a | b << 8 | c << 16 | d << 24;
    }

    void start(DhcpInfo dhcpInfo) {
        WifiManager wifiManager = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        shadowOf(wifiManager).setDhcpInfo(dhcpInfo);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(wifiManager).setConnectionInfo(info);
        // setup() runs the activity through its lifecycle until it is resumed and visible, so the
        // DHCP and connection fakes above must already be in place.
        activity = Robolectric.buildActivity(MoreIPDetails.class).setup().get();
    }

    String row(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheConnectedNetwork() {
        DhcpInfo dhcpInfo = new DhcpInfo();
        dhcpInfo.ipAddress = ip(192, 168, 1, 23);
        dhcpInfo.gateway = ip(10, 0, 0, 1);
        dhcpInfo.dns1 = ip(172, 16, 0, 53);
        dhcpInfo.dns2 = ip(9, 9, 9, 9);
        start(dhcpInfo);

        assertEquals("Device IP: 192.168.1.23", row(R.id.deviceip));
        assertEquals("Routers IP: 10.0.0.1", row(R.id.getrouterip));
        assertEquals("DNS 1: 172.16.0.53", row(R.id.dns1));
        assertEquals("DNS 2: 9.9.9.9", row(R.id.dns2));
        // The expected name is quoted, though the test set it without quotes.
        assertEquals("SSID: \"HomeNet\"", row(R.id.wifissid));
        // As the support action bar, the Toolbar shows the activity's label.
        assertEquals("More IP Details", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // Pressing back must finish the activity rather than being consumed.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsZeroAddressesWhenWifiHasNone() {
        // A new DhcpInfo has every address field at zero, so each row reads 0.0.0.0.
        start(new DhcpInfo());

        assertEquals("Device IP: 0.0.0.0", row(R.id.deviceip));
        assertEquals("Routers IP: 0.0.0.0", row(R.id.getrouterip));
        assertEquals("DNS 1: 0.0.0.0", row(R.id.dns1));
        assertEquals("DNS 2: 0.0.0.0", row(R.id.dns2));
    }
}
