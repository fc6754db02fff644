/*
 * Keeps user and app settings in Android SharedPreferences, with one private preferences file per
 * value. Each setter opens its file, writes one key through an editor and calls commit, so the
 * write is on disk before the method returns. Each getter reopens the same file and reads that key
 * with a fixed default. The class holds no fields, so calls may come in any order from any Context
 * of the app, and a getter run before its setter returns the default. A setter and its getter must
 * agree on file name, key and value type; key names repeat across files, but each file is a
 * separate namespace.
 */
package com.module.pictureedit.ui.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 用户信息工具
 */
public class UserInfoUtil {
    //登陆状态
    public static void setLoginState(Context context, boolean loginState) {
        // The value is found by file "login" plus key "type"; getLoginState must open the same
        // pair or it only ever sees its default. context.MODE_PRIVATE is the static Context
        // constant reached through the instance, and it limits the file to this app.
        SharedPreferences getSharedPreferences = context.getSharedPreferences("login", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", loginState);
        // commit writes synchronously and returns whether it succeeded; that result is dropped, so
        // after a failed write a later get returns the previous value or the default.
        editor.commit();
    }
    public static boolean getLoginState(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("login", context.MODE_PRIVATE);
        // Returns false until setLoginState has committed a value, for example on a fresh install.
        return getSharedPreferences.getBoolean("type", false);
    }

    //用户名
    public static void setUsername(Context context, String username) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Username", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putString("Username", username);
        editor.commit();
    }
    public static String getUsername(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Username", context.MODE_PRIVATE);
        // Returns null when no name was ever stored, so callers must check for null before using
        // the string.
        return  getSharedPreferences.getString("Username", null);
    }

    //phone
    public static void setPhonenum(Context context, String phone) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Phone", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // The phone number sits in file "Phone" under key "Username"; it cannot overwrite the
        // value from setUsername because that lives in file "Username".
        editor.putString("Username", phone);
        editor.commit();
    }
    public static String getPhonenum(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Phone", context.MODE_PRIVATE);
        // Returns null if no phone number has been stored.
        return  getSharedPreferences.getString("Username", null);
    }

    //会员类型
    public static void setViptype(Context context, int type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Viptype", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // Membership type, days, expiry text, status and version code all use key "oauth_token",
        // each in its own file, so writing one never changes another.
        editor.putInt("oauth_token", type);
        editor.commit();
    }
    public static int getViptype(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Viptype", Context.MODE_PRIVATE);
        // Returns 0 when unset, so a stored 0 and a missing value look the same to callers.
        return getSharedPreferences.getInt("oauth_token", 0);
    }
    //会员天数
    public static void setVipdays(Context context, int type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Vipdays", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putInt("oauth_token", type);
        editor.commit();
    }
    public static int getVipdays(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Vipdays", Context.MODE_PRIVATE);
        // Returns 0 when unset, which reads the same as zero stored days.
        return getSharedPreferences.getInt("oauth_token", 0);
    }
    //会员到期时间
    public static void setVipdate(Context context, String type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Vipdate", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // The expiry is kept as the string given, with no parsing or checking; getVipdate returns
        // it unchanged or null if absent.
        editor.putString("oauth_token", type);
        editor.commit();
    }
    public static String getVipdate(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Vipdate", Context.MODE_PRIVATE);
        return getSharedPreferences.getString("oauth_token", null);
    }


    //登陆类型
    public static void setLoginType(Context context, int type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("type", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putInt("type", type);
        editor.commit();
    }
    public static int getLoginType(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("type", Context.MODE_PRIVATE);
        // Unlike the other int getters this defaults to 1, so an unset login type is
        // indistinguishable from an explicitly stored 1.
        return getSharedPreferences.getInt("type", 1);
    }

    //token
    public static void setToken(Context context, String token) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Token", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // The token is kept under key "Username" in file "Token". Passing null to putString
        // removes the key, so setToken(context, null) makes getToken return null again.
        editor.putString("Username", token);
        editor.commit();
    }
    public static String getToken(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Token", context.MODE_PRIVATE);
        return  getSharedPreferences.getString("Username", null);
    }

    //UID
    public static void setUID(Context context, int token) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("UID", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // UID is stored as an int; a key must be read with the type it was written with, because
        // reading it through getString throws ClassCastException, so getUID has to stay on getInt.
        editor.putInt("Username", token);
        editor.commit();
    }
    public static int getUID(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("UID", context.MODE_PRIVATE);
        // Returns 0 when no UID has been stored.
        return  getSharedPreferences.getInt("Username", 0);
    }

    //账号绑定
    public static void setBind(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Bind", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // The boolean flags for binding, lock, first launch, ad video, agreement, phone binding,
        // Wx and login check each use key "type" in their own file and all read false when unset.
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getBind(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Bind", Context.MODE_PRIVATE);
        return getSharedPreferences.getBoolean("type", false);
    }

    //状态
    public static void setStatus(Context context, int type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("status", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putInt("oauth_token", type);
        editor.commit();
    }
    public static int getStatus(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("status", Context.MODE_PRIVATE);
        // Returns 0 if no status was stored.
        return getSharedPreferences.getInt("oauth_token", 0);
    }

    //锁定
    public static void setLock(Context context, boolean type) {
        // The file is named "getLock" although the setter writes it; both methods must keep this
        // exact string to share the value.
        SharedPreferences getSharedPreferences = context.getSharedPreferences("getLock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getLock(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("getLock", Context.MODE_PRIVATE);
        return getSharedPreferences.getBoolean("type", false);
    }

    //首次判断
    public static void setFirstin(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("getFirstin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getFirstin(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("getFirstin", Context.MODE_PRIVATE);
        // Returns false on a fresh install, the same as after setFirstin(context, false), so
        // callers cannot tell a first launch from an explicit false.
        return getSharedPreferences.getBoolean("type", false);
    }

    //vip码存储
    public static void setVipcode(Context context, String vipCode) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("setVipcode", context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // The code is stored under key "Username" in file "setVipcode", separate from the other
        // files that use that key.
        editor.putString("Username", vipCode);
        editor.commit();
    }
    public static String getVipcode(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("setVipcode", context.MODE_PRIVATE);
        // Returns null when no code has been stored.
        return  getSharedPreferences.getString("Username", null);
    }

    //版本号
    public static void setVersionCode(Context context, int type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("setVersionCode", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        // Defaults to 0 when read, so comparing a real version number against an unset value sees
        // 0.
        editor.putInt("oauth_token", type);
        editor.commit();
    }
    public static int getVersionCode(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("setVersionCode", Context.MODE_PRIVATE);
        return getSharedPreferences.getInt("oauth_token", 0);
    }

    //广告
    public static void setadVideo(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("adVideo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getadVideo(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("adVideo", Context.MODE_PRIVATE);
        // Returns false until setadVideo stores true.
        return getSharedPreferences.getBoolean("type", false);
    }

    //同意隐私协议
    public static void setAgree(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("getAgree", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getAgree(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("getAgree", Context.MODE_PRIVATE);
        // Returns false until agreement has been committed, so any check on it reads not agreed
        // after a fresh install or cleared data.
        return getSharedPreferences.getBoolean("type", false);
    }

    //手机绑定状态
    public static void setPhoneBind(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("setPhoneBind", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getPhoneBind(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("setPhoneBind", Context.MODE_PRIVATE);
        // Returns false when phone binding was never recorded.
        return getSharedPreferences.getBoolean("type", false);
    }

    //微信绑定状态
    public static void setWx(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Wx", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getWx(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("Wx", Context.MODE_PRIVATE);
        // Returns false when Wx binding was never recorded.
        return getSharedPreferences.getBoolean("type", false);
    }

    //登录检查
    public static void setLoginCheck(Context context, boolean type) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("LoginCheck", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = getSharedPreferences.edit();
        editor.putBoolean("type", type);
        editor.commit();
    }
    public static boolean getLoginCheck(Context context) {
        SharedPreferences getSharedPreferences = context.getSharedPreferences("LoginCheck", Context.MODE_PRIVATE);
        // Returns false until setLoginCheck commits true.
        return getSharedPreferences.getBoolean("type", false);
    }
}
