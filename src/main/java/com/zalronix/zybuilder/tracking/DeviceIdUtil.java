/*
 * Builds a per-install device id and reports network details. getDeviceId joins the Android ID,
 * the build serial and a UUID derived from Build fields, hashes the joined text with SHA-1 and
 * hex-encodes it. The result is stored in the static cachedId, so later calls return it without
 * recomputing. When the joined text is empty or hashing yields nothing, buildFallbackId produces a
 * UUID-based id and stores that instead. getIpAddress picks a Wi-Fi or mobile lookup based on
 * getNetworkType.
 */
package com.zalronix.zybuilder.tracking;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

/**
 * 设备ID工具类 获取设备识别码
 */
public class DeviceIdUtil {

    /**
     * Shared by getDeviceId and buildFallbackId; once it is non-empty, getDeviceId returns it at
     * once for the rest of the process.
     */
    private static String cachedId = null;

    /**
     * Maps the event codes 42 through 45 to 1 through 4, and 1744 to 5. Any other code, for
     * example 0, also yields 1, so 42 and unknown codes cannot be told apart afterwards.
     */
    public static Integer mapType(int event) {
        switch (event) {
            case 42:
                return 1;
            case 43:
                return 2;
            case 44:
                return 3;
            case 45:
                return 4;
            case 1744:
                return 5;
        }
        return 1;
    }

    /**
     * 由硬件属性和序列号生成备用Id
     */
    public static String buildFallbackId(Context context) {
        // Each Build string adds its length mod 10 as one digit: a BOARD of length 7 adds 7, and a
        // length of 12 adds 2. Together they give a fixed nine-character prefix.
        String m_szDevIDShort = "ZY" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.DEVICE.length() % 10) + (Build.HARDWARE.length() % 10) + (Build.ID.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10);
        try {
            String serial = Build.SERIAL;
            // The two String hash codes widen to the UUID's high and low longs; its 36-character
            // text minus the four dashes leaves 32 hex digits.
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            cachedId = deviceUuid.toString().replace("-", "");
        } catch (Exception e) {
            //取不到序列号时用固定值代替
            String serial = "serial";
            // Reached if reading or hashing the serial throws. It uses the same UUID construction
            // with a fixed word in place of the serial, so the id still depends on the prefix.
            UUID deviceUuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode());
            cachedId = deviceUuid.toString().replace("-", "");
        }
        return cachedId;
    }

    /**
     * 得到设备硬件标识
     * @param context
     * @return
     */
    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedId)) {
            return cachedId;
        }
        StringBuilder sbDeviceId = new StringBuilder();
        //获得AndroidId
        String androidId = getAndroidId(context);
        //获得设备序列号
        String serial = getSerial();
        //获得硬件uuid（根据硬件相关属性，生成uuid）
        String uuid = getBuildUuid().replace("-", "");
        //追加androidId
        if (androidId != null && androidId.length() > 0) {
            // Parts are joined with '|'. For instance, androidId 'a1' and serial 's2' give
            // 'a1|s2|' followed by the uuid, and empty parts are skipped entirely.
            sbDeviceId.append(androidId).append("|");
        }
        //追加serial
        if (serial != null && serial.length() > 0) {
            sbDeviceId.append(serial).append("|");
        }
        //追加硬件uuid
        if (uuid != null && uuid.length() > 0) {
            sbDeviceId.append(uuid);
        }
        //生成SHA1，统一DeviceId长度
        if (sbDeviceId.length() > 0) {
            try {
                byte[] hash = sha1(sbDeviceId.toString());
                //生成String
                String id = toHex(hash);
                // When sha1 fails it returns an empty array, toHex then gives an empty string, and
                // control falls through to the fallback.
                if (id != null && id.length() > 0) {
                    cachedId = id;
                    return cachedId;
                }
            } catch (Exception e) {
                e.getMessage();
                e.toString();
            }

        }
        return buildFallbackId(context);
    }

    /**
     * SHA1摘要
     *
     * @param info
     * @return
     */
    private static byte[] sha1(String info) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA1");
            sha1.reset();
            // Hashes the UTF-8 bytes so the digest does not depend on the platform default
            // charset.
            sha1.update(info.getBytes("UTF-8"));
            return sha1.digest();
        } catch (Exception e) {
        }
        return "".getBytes();
    }

    /**
     * 获取设备序列号
     *
     * @return
     */
    private static String getSerial() {
        try {
            // Any exception reading the serial is printed and turned into an empty string, which
            // getDeviceId then omits.
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取硬件uuid，由硬件相关属性生成uuid
     *
     * @return
     */
    private static String getBuildUuid() {
        try {
            int board = Build.BOARD.length() % 10;
            int brand = Build.BRAND.length() % 10;
            int device = Build.DEVICE.length() % 10;
            int hardware = Build.HARDWARE.length() % 10;
            int id = Build.ID.length() % 10;
            int model = Build.MODEL.length() % 10;
            int product = Build.PRODUCT.length() % 10;
            String serial = Build.SERIAL;
            int length = serial.length() % 10;
            // Unlike buildFallbackId's prefix, this one appends the serial's length mod 10 as an
            // eighth digit, so the two ids differ for the same device.
            String uniqueId = "ZY" + board + brand + device  + hardware + id  + model + product  + length;
            UUID deviceUuid = new UUID(uniqueId.hashCode(), serial.hashCode());
            // Returned with dashes, which getDeviceId strips. A null serial makes serial.length()
            // throw, and the catch then returns an empty string.
            return deviceUuid.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取androidId
     *
     * @param context
     * @return
     */
    private static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 将byte[]转为十六进制字符串
     *
     * @param bytes
     * @return
     */
    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, giving 'ff' instead of
            // a sign-extended 'ffffffff'.
            String hex = Integer.toHexString(bytes[i] & 0xFF);//这里用了按位与 和八个一与
            // Pads one-digit values: 0x0A gives 'a', then '0a', keeping two characters per byte.
            if (hex.length() == 1) {
                sb.append("0");
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase(Locale.CHINA);
    }

    /**
     * 获得当前时间
     */
    public static String getCurrentTime() {
        long time = System.currentTimeMillis();
        // Uses the device's default time zone. A new formatter per call avoids sharing a
        // SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String result = format.format(time);
        return result;
    }

    /**
     * 获得当前连接网络下的ip地址
     *
     * @param context
     * @return
     */
    public static String getIpAddress(Context context) {
        // Returned when there is no network, when the type is neither wifi nor gprs, or when the
        // lookup throws.
        String ip = "127.0.0.1";
        try {
            String netType = getNetworkType(context);
            if ("wifi".equals(netType)) {
                return getWifiIp(context);
            } else if ("gprs".equals(netType)) {
                return getLocalIpv4();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ip;
    }

    /**
     * wifi下拿到到本机ip
     */
    public static String getWifiIp(Context context) {
        String ip = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // The Wi-Fi IP arrives as an int with the first octet in the lowest byte, which
            // formatIp unpacks.
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            ip = formatIp(ipAddress);
        } catch (Exception e) {
            ip = " 获取IP出错鸟!!!!请保证是WIFI,或者请重新打开网络!\n" + e.getMessage();
        }
        return ip;
    }

    /**
     * 将得到的int类型的IP转换为String类型
     */
    public static String formatIp(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
                + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);

    }

    /**
     * 获取gprs方式联网时IP地址
     */
    public static String getLocalIpv4() {
        String ip = "127.0.0.1";
        try {
            // Scans every interface and returns the first non-loopback IPv4 address found; when
            // several exist, interface order decides which one wins.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enIp = networkInterface.getInetAddresses(); enIp.hasMoreElements(); ) {
                    InetAddress inetAddress = enIp.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        ip = inetAddress.getHostAddress();
                        return ip;
                    }
                }
            }

        } catch (SocketException e) {

        }
        return ip;
    }

    /**
     * 获取当前网络类型
     */
    private static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNetConnect = connectivityManager.getActiveNetworkInfo() == null ? false : connectivityManager.getActiveNetworkInfo().isConnected();
        if (!isNetConnect) {
            return "none";
        } else {
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
            NetworkInfo gprsInfo = connectivityManager.getNetworkInfo(
                    ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State gprs = gprsInfo == null ? null : gprsInfo.getState();
            // Wi-Fi is checked first, so a device with both Wi-Fi and mobile data connected or
            // connecting reports 'wifi'.
            if (wifi == NetworkInfo.State.CONNECTED
                    || wifi == NetworkInfo.State.CONNECTING) {
                return "wifi";
            } else if (gprs == NetworkInfo.State.CONNECTED
                    || gprs == NetworkInfo.State.CONNECTING) {
                return "gprs";
            }
        }
        return "none";
    }
}
