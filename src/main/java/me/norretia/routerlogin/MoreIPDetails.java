package me.norretia.routerlogin;

import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;

public class MoreIPDetails extends AppCompatActivity {
    /**
     * Reused as a scratch reference for each label in turn, so after onCreate it points at the
     * SSID view.
     */
    TextView textView;
    InterstitialAd mInterstitialAd = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_ipdetails);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Initializes the mobile ads SDK before any ad object is built or loaded.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        mInterstitialAd.setAdUnitId(getString(R.string.testinterstitialAds));

        // One request object is shared by the interstitial and the banner.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(adRequest);

        AdView mAdView = findViewById(R.id.adView);

        mAdView.loadAd(adRequest);


        textView = findViewById(R.id.deviceip);
        textView.setText("Device IP: " + getDeviceIp());

        textView = findViewById(R.id.getrouterip);
        textView.setText("Routers IP: " + getrouterip());

        textView = findViewById(R.id.dns1);
        textView.setText("DNS 1: " + getDns1());

        WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        // DNS 2 is formatted inline with Formatter.formatIpAddress, which reads the packed int low
        // byte first, rather than through a helper like the other addresses.
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        String dns2 = Formatter.formatIpAddress(dhcpInfo.dns2);
        textView = findViewById(R.id.dns2);
        textView.setText("DNS 2: " + dns2);

        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = info.getSSID();
        textView = findViewById(R.id.wifissid);
        textView.setText("SSID: " + ssid);

    }

    public String getDeviceIp() {
        WifiManager manager = (WifiManager) super.getSystemService(WIFI_SERVICE);
        DhcpInfo d = manager.getDhcpInfo();
        int address = d.ipAddress;


        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            address = Integer.reverseBytes(address);
        }
        byte[] ipByte = BigInteger.valueOf(address).toByteArray();

        try {
            // getByAddress rejects arrays that are not 4 or 16 bytes long, which sends control to
            // the fallback below.
            return InetAddress.getByAddress(ipByte).getHostAddress();
        } catch (UnknownHostException e) {
            Log.e("Wifi Class", "Error getting Hotspot IP address ", e);
        }
        return "0.0.0.0";
    }

    public String getrouterip() {
        WifiManager manager = (WifiManager) super.getSystemService(WIFI_SERVICE);
        DhcpInfo d = manager.getDhcpInfo();
        int address = d.gateway;


        // This uses the same byte-order conversion as getDeviceIp, applied to the gateway
        // field.
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            address = Integer.reverseBytes(address);
        }
        byte[] ipByte = BigInteger.valueOf(address).toByteArray();

        try {
            return InetAddress.getByAddress(ipByte).getHostAddress();
        } catch (UnknownHostException e) {
            Log.e("Wifi Class", "Error getting Hotspot IP address ", e);
        }
        return "0.0.0.0";
    }

    public String getDns1() {
        WifiManager manager = (WifiManager) super.getSystemService(WIFI_SERVICE);
        DhcpInfo d = manager.getDhcpInfo();
        // Same conversion as getDeviceIp, applied to the first DNS server from the lease.
        int address = d.dns1;


        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN)) {
            address = Integer.reverseBytes(address);
        }
        byte[] ipByte = BigInteger.valueOf(address).toByteArray();

        try {
            return InetAddress.getByAddress(ipByte).getHostAddress();
        } catch (UnknownHostException e) {
            Log.e("Wifi Class", "Error getting Hotspot IP address ", e);
        }
        return "0.0.0.0";
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
