/*
 * Exposes Android features to the JavaScript of the offerwall page through public
 * @JavascriptInterface methods: shared-preference reads and writes, toasts, snackbars,
 * notifications and channels, device and carrier data, partner-app campaign bookkeeping and
 * tracking-link loading. Every call first resolves one of two weak references, the activity
 * through getActivity (needed for UI, and null once it is finishing or destroyed) or the
 * application context through getSafeContext (enough for storage and system services), and returns
 * quietly or with a fallback value when it is gone. Many methods catch every failure, log it, and
 * answer with a fixed value such as -1, "unknown", "" or the caller's default, so the page never
 * sees an exception. The three notification entry points share buildNotificationBuilder,
 * parseVibrationPattern, addExtrasFromJson and postNotification. Tracking-link calls are handed to
 * the activity together with an OfferwallCallback, which moves the result back onto the UI thread.
 */
package io.privonor.sdk;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JavaScript interface for html-offerwall. Provides bridge between HTML and Android.
 */
final class PrivonorJsInterface {

    /**
     * Application context kept weakly so this bridge never holds it alive; read only through
     * getSafeContext, which adds logging if the lookup fails.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Hosting activity kept weakly, so the WebView holding this bridge does not pin the activity
     * after it is gone; read only through getActivity.
     */
    private final WeakReference<PrivonorActivity> activityRef;

    /**
     * The activity is used for anything that draws or posts UI, while appContext serves preference
     * and system-service calls that must still work after the activity finishes.
     */
    PrivonorJsInterface(final PrivonorActivity activity, Context appContext) {
        activityRef = new WeakReference<>(activity);
        contextRef = new WeakReference<>(appContext);
    }

    /**
     * Posts through NotificationManagerCompat using the live activity as context and returns
     * notificationId on success, so JavaScript can later pass the same number to
     * cancelNotification. Returns -1 when the activity is gone or the post throws; for example
     * notify(7, n) returns 7, or -1 if the activity has just been destroyed.
     */
    private int postNotification(int notificationId, Notification notification) {
        PrivonorActivity activity = getActivity();
        if (null == activity) {
            return -1;
        }
        try {
            NotificationManagerCompat.from(activity).notify(notificationId, notification);
            return notificationId;
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
            return -1;
        }
    }

    /**
     * Builds params carrying only the network and channel, then opens the usage-permission flow on
     * the live activity; when the activity is gone nothing is shown and no error is logged. The
     * callback is given this bridge and the activity so the flow's result can be routed back.
     */
    private void startUsagePermission(
            final String uaNetwork,
            final String uaChannel
    ) {
        final PrivonorParams params = new PrivonorParams.Builder()
                .setUaNetwork(uaNetwork)
                .setUaChannel(uaChannel)
                .build();
        PrivonorActivity privonorActivity = getActivity();
        if (privonorActivity != null) {
            new UsagePermissionHandler(new UsagePermissionCallback(this, privonorActivity)).show(privonorActivity, params);
        }
    }

    /**
     * Returns the application context or null, never throwing; callers treat null as "skip the
     * work and return their fallback value".
     */
    private Context getSafeContext() {
        Context context;
        try {
            context = contextRef.get();
        } catch (Throwable e) {
            PrivonorLogger.error("PrivonorJSI", "Error in retrieving App Context", e);
            context = null;
        }

        return context;
    }
    /**
     * Used by JavaScript interface for when the user accepted TOS.
     */
    @JavascriptInterface
    public void acceptTOS(final boolean ok) {
        // Single-flag form used by older page code; the tracking fields are passed as null, so the
        // params built downstream carry no network or channel.
        acceptTosAndTrack(ok, null, null);
    }

    /**
     * Params are built even when ok is false, but nothing uses them in that case. With ok true and
     * a live context the terms are accepted first and app activity tracking is started afterwards,
     * in that order; with a collected context neither step runs.
     */
    @Deprecated
    private void acceptTosAndTrack(
            final boolean ok,
            final String uaNetwork,
            final String uaChannel
    ) {
        final PrivonorParams params = new PrivonorParams.Builder()
                .setUaNetwork(uaNetwork)
                .setUaChannel(uaChannel)
                .build();
        if (ok) {
            final Context context = getSafeContext();
            if (context != null) {
                PrivonorUtils.acceptTermsOfService(context, params, null);
                BaseAppTrackingSetup.startAppActivityTracking(context);
            }
        }
    }

    /**
     * Expects a JSON array of single-key objects, for example [{"offer":"42"},{"tab":"new"}],
     * which adds offer=42 and tab=new as string extras. Only the first key of each object is used,
     * so {"a":"1","b":"2"} yields one extra, and which key comes first depends on the JSON
     * object's iteration order. Null input adds nothing.
     */
    private void addExtrasFromJson(
            final Intent intent,
            final String jsonExtras
    ) {
        if (null == jsonExtras) {
            return;
        }
        try {
            // A malformed array is logged and skipped, leaving the intent with no extras rather
            // than failing the notification being built.
            JSONArray extras = null;
            try {
                extras = new JSONArray(jsonExtras);
            } catch (JSONException e) {
                PrivonorLogger.error("PrivonorJI", "Cannot add extras from JSON array " + jsonExtras, e);
            }
            if (extras != null) {
                for (int i = 0; i < extras.length(); i++) {
                    JSONObject extra = null;
                    try {
                        extra = extras.getJSONObject(i);
                    } catch (JSONException e) {
                        // A non-object element such as a bare string is logged and skipped; the
                        // loop continues with the next index.
                        PrivonorLogger.warn("PrivonorJI", "Expected a JSON object at index " + i + " in extras, got " + extras.opt(i) + " instead");
                    }
                    if (null != extra) {
                        // An empty object {} makes keys().next() throw; that escapes the inner
                        // catch, reaches the outer Throwable catch, and stops the loop, so later
                        // entries are not added.
                        String key = extra.keys().next();
                        try {
                            // getString converts numbers and booleans to text, so {"n":5} stores
                            // the extra "5"; a JSON null value fails and is logged per index.
                            intent.putExtra(key, extra.getString(key));
                        } catch (JSONException e) {
                            PrivonorLogger.warn("PrivonorJI", "Could not read extra " + i + ": " + extra);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    /**
     * Returns the activity only while it is alive: a collected reference, or one that is finishing
     * or destroyed, yields null. This lets every UI method become a no-op during teardown instead
     * of touching a dying window.
     */
    private PrivonorActivity getActivity() {
        PrivonorActivity activity;
        try {
            activity = activityRef.get();
            if (null != activity && (activity.isFinishing() || activity.isDestroyed())) {
                activity = null;
            }
        } catch (Throwable e) {
            PrivonorLogger.error("PrivonorJSI", "Error in retrieving PrivonorActivity", e);
            activity = null;
        }

        return activity;
    }

    /**
     * Shared by showNotification and showProgressNotification: takes the channel and every common
     * option and returns a configured builder, or null when the activity is gone or any builder
     * call throws. Optional inputs are applied only when set: strings when non-null, counts and
     * durations when positive. Several inputs in the signature are not read in this body.
     */
    private NotificationCompat.Builder buildNotificationBuilder(
            final String channelId,
            final String title,
            final String ticker,
            final boolean mute,
            final int priority,
            final boolean shouldAutoCancel,
            final long timeoutMs,
            final String group,
            final int groupAlertBehaviour,
            final boolean isGroupSummary,
            final String subText,
            final String color,
            final boolean autoCancel,
            final String category,
            final boolean ongoing,
            final int badgeCount,
            final boolean localOnly,
            final boolean youCareMuchToShowColor,
            final long disappearAfterMs,
            final boolean shouldStart,
            final int lightColor,
            final int lightOnMs,
            final int lightOffMs,
            final String vibrationPattern,
            final boolean silent) {

        // Uses the activity rather than the application context, so no notification can be built
        // once the offerwall screen has finished.
        final Context context = getActivity();
        if (null == context) {
            return null;
        }
        try {
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            // The host application's own icon resource id is passed along with the ticker and the
            // mute flag.
            builder.iaVQ3LxeXo2(context.getApplicationInfo().icon).kCvU(ticker).lID5Jvjj(mute);
            if (null != title) {
                builder.gJx7k90wUDp1(title);
            }
            // Only the three listed priority constants are forwarded; any other value, for example
            // 2 or -2, is ignored and the builder keeps its default.
            switch (priority) {
                case NotificationCompat.PRIORITY_DEFAULT:
                case NotificationCompat.PRIORITY_HIGH:
                case NotificationCompat.PRIORITY_LOW:
                    builder.lpnHlx1QZ(priority);
                    break;
                default:
            }
            builder.zSSFFG_(shouldAutoCancel);
            // Zero or a negative timeout means "not set", so the builder call is skipped.
            if (timeoutMs > 0) {
                builder.W0wN75rqwRQ(timeoutMs);
            }
            // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a named colour such as "red"; any
            // other text is logged and the colour is left unset while building continues.
            if (null != color) {
                try {
                    builder.SP6_V(Color.parseColor(color));
                } catch (Exception e) {
                    PrivonorLogger.warn("PrivonorJI", "Cannot parse color " + color + " for notification");
                }
            }
            // Only a positive integer triggers the light call; zero or negative values skip it
            // together with the on and off durations.
            if (lightColor > 0) {
                builder.ZYvTXiIkRbQ(lightColor, lightOnMs, lightOffMs);
            }
            builder.hkjPsJI(autoCancel);
            if (null != category) {
                builder.k8VmcBDr(category);
            }
            // Alert behaviour and the summary flag are applied only when a group name is given;
            // without a group both inputs are ignored. Unknown alert-behaviour numbers fall
            // through the switch without a call.
            if (null != group) {
                builder.CgrIE3fZT(group);
                switch (groupAlertBehaviour) {
                    case NotificationCompat.GROUP_ALERT_ALL:
                    case NotificationCompat.GROUP_ALERT_CHILDREN:
                    case NotificationCompat.GROUP_ALERT_SUMMARY:
                        builder.gfxHycf4U5CA(groupAlertBehaviour);
                }
                builder.yqPJR_0We(isGroupSummary);
            }
            builder.kPGZ(ongoing);
            // A badge count of zero or less is treated as "not set".
            if (badgeCount > 0) {
                builder.QvWZ8engQNbNy(badgeCount);
            }
            builder.GxGgozsK(localOnly);
            builder.qZzr0baAXs1(youCareMuchToShowColor);
            // As with timeoutMs, only a positive value is forwarded.
            if (disappearAfterMs > 0) {
                builder.k882WSsVGxx(disappearAfterMs);
            }
            if (null != subText) {
                builder.N5zUIu8xWWgu(subText);
            }
            builder.PDjyjtJLf46K(shouldStart);
            // The literal "default", in any case, leaves the vibration untouched; any other
            // non-null text goes through parseVibrationPattern, so malformed text ends up as an
            // empty pattern.
            if (null != vibrationPattern && !"default".equalsIgnoreCase(vibrationPattern)) {
                builder.qdFyXJBIUn3I(parseVibrationPattern(vibrationPattern));
            }
            return builder;
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
        return null;

    }

    /**
     * Turns a JSON array of numbers into a long[]: "[0,200,100,200]" becomes {0,200,100,200}. Text
     * that is not an array, such as "buzz", is logged and yields an empty array, and one
     * unreadable element such as "[0,\"x\"]" discards the whole pattern and yields an empty array
     * too.
     */
    private long[] parseVibrationPattern(final String vibrationPattern) {
        JSONArray vibrateArray = null;
        try {
            vibrateArray = new JSONArray(vibrationPattern);
        } catch (JSONException e) {
            PrivonorLogger.error("PrivonorJI", "Cannot parse vibrate pattern as a JSON array: " + vibrationPattern, e);
        }
        long[] vibrate;
        if (null != vibrateArray) {
            // The array is sized from the parsed JSON up front, so every index is filled before
            // returning unless an element fails.
            vibrate = new long[vibrateArray.length()];
            try {
                for (int i = 0; i < vibrateArray.length(); i++) {
                    vibrate[i] = vibrateArray.getLong(i);
                }
            } catch (JSONException e) {
                PrivonorLogger.error("PrivonorJI", "Cannot parse JSON vibrate pattern " + vibrateArray, e);
                vibrate = new long[0];
            }
        } else {
            vibrate = new long[0];
        }
        return vibrate;
    }

    /**
     * Retrieves the SentryDataProvider, first from the logger's Sentry wrapper and otherwise from the fallback.
     *
     * @param context Application Context.
     * @return the Sentry Data Provider implementation, or null if couldn't retrieve it.
     */
    private s3.SentryDataProvider getSentryDataProvider(Context context) {
        // The provider from the logger's registered Sentry wrapper is preferred; if that reference
        // is empty or its lookup throws, control falls through to the fallback below.
        try {
            s3.SentryWrapper
                    wrapperProvider = PrivonorLogger.sentryWrapperRef.get();
            if ( wrapperProvider != null ) {
                return wrapperProvider.getOptions().getDataProvider();
            }
        } catch (Exception e) {
            PrivonorLogger.error("PrivonorJSI",
                    "Problem while calling the SentryDataProvider.", e);
        }

        s3.SentryDataProvider provider;
        try {
            // The context may be null here, because callers pass getSafeContext's result
            // unchecked; any exception from the fallback is logged and turned into a null return.
            provider = SentryDataFallback.getDataProvider(context);
        } catch (Exception e) {
            PrivonorLogger.error("PrivonorJSI",
                    "Problem while calling the fallbackGetSentryDataProvider.", e);
            provider = null;
        }

        return provider;
    }
    
    /**
     * JavaScript interface for closing the offerwall.
     */
    @JavascriptInterface
    public void close() {
        // The local reference is taken before finish(), so notifyOfferwallClosed still reaches the
        // same activity after finishing has begun; when the activity is already gone, neither call
        // happens.
        PrivonorActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
            activity.notifyOfferwallClosed();
        }
    }

    /**
     * Used by the JS interface for reporting views.
     */
    @JavascriptInterface
    public void trackS2SView(final String transactionId,
                             final String advertisingId,
                             final String page) {
        // Forwarded unchanged to the activity; nothing is reported when the activity is gone.
        PrivonorActivity activity = getActivity();
        if (activity != null) {
            activity.trackS2sView(transactionId, advertisingId, page);
        }
    }

    /**
     * Used by the JS interface for reporting clicks.
     */
    @JavascriptInterface
    public void trackS2SClick(final String transactionId,
                              final String advertisingId,
                              final String page) {
        // Same forwarding as trackS2SView but for clicks; the three strings pass through
        // untouched.
        PrivonorActivity activity = getActivity();
        if (activity != null) {
            activity.trackS2sClick(transactionId, advertisingId, page);
        }
    }

    /**
     * Returns the level computed by PrivonorUtils for appId, or -1 when the context is gone or the
     * lookup throws, so -1 doubles as "unknown" for the page.
     */
    @JavascriptInterface
    public int getCurrentRewardLevel(String appId) {
        PrivonorLogger.debug("PrivonorJSI", "Method getCurrentRewardLevel is called for " + appId);
        Context context = getSafeContext();
        int currentLevel = -1;
        if (context != null) {
            try {
                currentLevel = PrivonorUtils.getCurrentRewardLevel(context, appId);
            } catch (Exception e) {
                PrivonorLogger.logThrowable("Pokemon", e);
            }
        }
        return currentLevel;
    }

    /**
     * Returns -1 as the "unknown" marker in the same two cases as getCurrentRewardLevel; otherwise
     * the value comes from PrivonorUtils unchanged.
     */
    @JavascriptInterface
    public long getRemainingTimeUntilNextReward(String appId) {
        PrivonorLogger.info("PrivonorJSI", "Method getRemainingTimeUntilNextReward is called for " + appId);
        Context context = getSafeContext();
        long timeUntilNextReward = -1;
        if (context != null) {
            try {
                timeUntilNextReward = PrivonorUtils.getRemainingTimeUntilNextReward(context, appId);
            } catch (Exception e) {
                PrivonorLogger.logThrowable("Pokemon", e);
            }
        }
        return timeUntilNextReward;
    }

    /**
     * Scans every stored preference for the key "config_" + key, so key "Theme" matches
     * "config_Theme". A match whose value is not a String makes the cast throw, which is caught
     * and logged, and defValue is returned.
     */
    @JavascriptInterface
    @Deprecated
    public String getConfig(String key, String defValue) {
        String configValue = defValue;
        Context context = getSafeContext();
        if (context != null) {
            try {
                Map<String, ?> allEntries = SharedPreferencesProvider.getAll(context);
                for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
                    if (entry.getKey().equals("config_" + key)) {
                        return (String) entry.getValue();
                    }
                }
            } catch (Exception e) {
                PrivonorLogger.logThrowable("Pokemon", e);
            }
        }
        return configValue;
    }

    /**
     * Reads "config_" + key as an int; for example key "UseLegacyProtection" would address the
     * same entry that isFraudBlocked reads as a boolean. Falls back to defValue when the context
     * is gone.
     */
    @JavascriptInterface
    public int getConfigInt(String key, int defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getInt(context, "config_" + key, defValue);
    }

    /**
     * Same "config_" prefix rule as getConfigInt, for float values.
     */
    @JavascriptInterface
    public float getConfigFloat(String key, float defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getFloat(context, "config_" + key, defValue);
    }

    /**
     * Same "config_" prefix rule as getConfigInt, for long values.
     */
    @JavascriptInterface
    public long getConfigLong(String key, long defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getLong(context, "config_" + key, defValue);
    }

    /**
     * Same "config_" prefix rule; "config_UseLegacyProtection" is the flag isFraudBlocked combines
     * with the stored status.
     */
    @JavascriptInterface
    public boolean getConfigBoolean(String key, boolean defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getBoolean(context, "config_" + key, defValue);
    }

    /**
     * Same "config_" prefix rule for strings, without the full-map scan of getConfig.
     */
    @JavascriptInterface
    public String getConfigString(String key, String defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getString(context, "config_" + key, defValue);
    }

    /**
     * Unlike the config getters, the key is used exactly as given with no prefix, so the page can
     * address any stored entry, for example "bl".
     */
    @JavascriptInterface
    public boolean getSharedPreferencesBoolean(String key, boolean defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getBoolean(context, key, defValue);
    }

    /**
     * Raw-key int read; defValue comes back when the context is gone.
     */
    @JavascriptInterface
    public int getSharedPreferencesInt(String key, int defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getInt(context, key, defValue);
    }

    /**
     * Raw-key float read; defValue comes back when the context is gone.
     */
    @JavascriptInterface
    public float getSharedPreferencesFloat(String key, float defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getFloat(context, key, defValue);
    }

    /**
     * Raw-key long read; defValue comes back when the context is gone.
     */
    @JavascriptInterface
    public long getSharedPreferencesLong(String key, long defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getLong(context, key, defValue);
    }

    /**
     * Raw-key string read; defValue comes back when the context is gone.
     */
    @JavascriptInterface
    public String getSharedPreferencesString(String key, String defValue) {
        Context context = getSafeContext();
        if (context == null) {
            return defValue;
        }
        return SharedPreferencesProvider.getString(context, key, defValue);
    }

    /**
     * Writes through a fresh SharedPreferencesProvider.Editor with the raw key; a collected
     * context drops the write silently with no log.
     */
    @JavascriptInterface
    public void setSharedPreferencesBoolean(String key, boolean val) {
        Context context = getSafeContext();
        if (context == null) {
            return;
        }
        new SharedPreferencesProvider
                .Editor()
                .putBoolean(key, val)
                .apply(context);
    }

    /**
     * Raw-key int write through a one-entry editor; dropped silently when the context is gone.
     */
    @JavascriptInterface
    public void setSharedPreferencesInt(String key, int val) {
        Context context = getSafeContext();
        if (context == null) {
            return;
        }
        new SharedPreferencesProvider
                .Editor()
                .putInt(key, val)
                .apply(context);
    }

    /**
     * Raw-key float write through a one-entry editor; dropped silently when the context is gone.
     */
    @JavascriptInterface
    public void setSharedPreferencesFloat(String key, float val) {
        Context context = getSafeContext();
        if (context == null) {
            return;
        }
        new SharedPreferencesProvider
                .Editor()
                .putFloat(key, val)
                .apply(context);
    }

    /**
     * Raw-key long write through a one-entry editor; dropped silently when the context is gone.
     */
    @JavascriptInterface
    public void setSharedPreferencesLong(String key, long val) {
        Context context = getSafeContext();
        if (context == null) {
            return;
        }
        new SharedPreferencesProvider
                .Editor()
                .putLong(key, val)
                .apply(context);
    }

    /**
     * Raw-key string write through a one-entry editor; dropped silently when the context is gone.
     */
    @JavascriptInterface
    public void setSharedPreferencesString(String key, String val) {
        Context context = getSafeContext();
        if (context == null) {
            return;
        }
        new SharedPreferencesProvider
                .Editor()
                .putString(key, val)
                .apply(context);
    }

    /**
     * Gravity takes android.view.Gravity flags and the offsets are in pixels; the margins are
     * fractions of the container size, so 0.1f means ten percent. Any exception from creating or
     * showing the toast is logged instead of reaching the page.
     */
    @JavascriptInterface
    public void showAdvancedToast(
            String message,
            boolean longDuration,
            int gravity,
            int xOffset,
            int yOffset,
            float horizontalMargin,
            float verticalMargin
    ) {
        PrivonorActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        try {
            Toast toast = Toast.makeText(
                    activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);

            toast.setGravity(gravity, xOffset, yOffset);
            toast.setMargin(horizontalMargin, verticalMargin);

            toast.show();
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public void showAdvancedSnackbar(
            String message,
            boolean longDuration,
            String actionTxt,
            String actionColorNameOrHex,
            String onClickCallback
    ) {
        // Declared final so the click listener below can keep using this activity when the action
        // is tapped.
        final PrivonorActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        try {
            // Anchored to the activity's rootView; an exception from make or from showing,
            // including a rootView that is not ready, is caught at the end and logged.
            final Snackbar snackbar = Snackbar.make(
                            activity.rootView,
                            message,
                            longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);

            if (actionTxt != null) {
                // The action is added only when text is given; tapping it runs onSnackbarClick in
                // the page with onClickCallback placed verbatim as the argument text.
                snackbar.setAction(actionTxt, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        activity.runJavascript("onSnackbarClick(" + onClickCallback + ");");
                    }
                });
            }

            // Accepts the same formats as Color.parseColor; a bad colour is logged and the
            // snackbar is still shown without the colour.
            if (actionColorNameOrHex != null) {
                try {
                    int actionTextColor = Color.parseColor(actionColorNameOrHex);
                    snackbar.IieDBW(actionTextColor);
                } catch (Exception e) {
                    PrivonorLogger.error("PrivonorJI", "Cannot parse action text color " + actionColorNameOrHex, e);
                }
            }

            snackbar.pXihQ8();
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    /**
     * Creates or updates a notification channel with the given settings on Android 8.0 (API 26)
     * and later; on older versions the call does nothing. Optional strings are applied only when
     * non-null, and the activity must still be alive.
     */
    @JavascriptInterface
    public void createNotificationChannel(
            final String id,
            final String name,
            final String description,
            final int importance,
            final boolean shouldBypassDnd,
            final String group,
            final String lightColor,
            final int lockscreenVisibility,
            final boolean showBadge,
            final String vibrationPattern
    ) {
        Activity activity = getActivity();
        if (null == activity) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(id, name, importance);
                if (null != description) {
                    channel.setDescription(description);
                }
                channel.setBypassDnd(shouldBypassDnd);
                if (null != group) {
                    channel.setGroup(group);
                }
                if (null != lightColor) {
                    try {
                        channel.setLightColor(Color.parseColor(lightColor));
                    } catch (Exception e) {
                        PrivonorLogger.error("PrivonorJI", "Cannot parse light color " + lightColor, e);
                    }
                }
                // Only the private, public and secret visibility constants are passed on; any
                // other number keeps the channel's default.
                switch (lockscreenVisibility) {
                    case NotificationCompat.VISIBILITY_PRIVATE:
                    case NotificationCompat.VISIBILITY_PUBLIC:
                    case NotificationCompat.VISIBILITY_SECRET:
                        channel.setLockscreenVisibility(lockscreenVisibility);
                        break;
                    default:
                }
                channel.setShowBadge(showBadge);
                // Unlike buildNotificationBuilder there is no "default" check, so "default" is
                // parsed like any other text and, failing as JSON, sets an empty pattern.
                if (null != vibrationPattern) {
                    channel.setVibrationPattern(parseVibrationPattern(vibrationPattern));
                }
                // createNotificationChannel on an existing id updates some of its settings rather
                // than adding a second channel.
                NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.createNotificationChannel(channel);
            }
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public void deleteNotificationChannel(final String id) {
        // Needs only the application context, so a channel can be removed after the offerwall
        // screen has closed; a null id or an Android version below 8.0 does nothing.
        Context context = getSafeContext();
        if (null == context) {
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && null != id) {
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.deleteNotificationChannel(id);
            }
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    /**
     * Builds the common notification through buildNotificationBuilder, adds a progress bar from
     * valueMax, valueCurrent and the indeterminate flag, then posts it under id. Returns id on
     * success or -1 when the builder cannot be made or posting fails; calling again with the same
     * id replaces the earlier notification, which is how the page moves the bar.
     */
    @JavascriptInterface
    public int showProgressNotification(
            int id,
            final String channelId,
            final String title,
            final String ticker,
            final int number,
            final boolean mute,
            final int priority,
            final boolean shouldAutoCancel,
            final long timeoutMs,
            final String group,
            final int groupAlertBehaviour,
            final boolean isGroupSummary,
            final String subText,
            final String color,
            final boolean autoCancel,
            final String category,
            final boolean ongoing,
            final int badgeCount,
            final boolean localOnly,
            final boolean youCareMuchToShowColor,
            final long disappearAfterMs,
            final boolean shouldStart,
            final int lightColor,
            final int lightOnMs,
            final int lightOffMs,
            final String vibrationPattern,
            final boolean silent,
            final int valueMax,
            final int valueCurrent,
            final boolean isValueIndeterminate
    ) {
        try {
            final NotificationCompat.Builder builder = buildNotificationBuilder(
                    channelId, title, ticker, mute, priority, shouldAutoCancel, timeoutMs,
                    group, groupAlertBehaviour, isGroupSummary, subText, color, autoCancel, category,
                    ongoing, badgeCount, localOnly, youCareMuchToShowColor, disappearAfterMs,
                    shouldStart, lightColor, lightOnMs, lightOffMs, vibrationPattern, silent
            );
            if (null == builder) {
                return -1;
            }
            // For example valueMax 100 and valueCurrent 40 request 40 of 100, while
            // isValueIndeterminate asks for an endless bar instead of a fixed fraction.
            builder.SPiRiTWQXjjkw(valueMax, valueCurrent, isValueIndeterminate);
            return postNotification(id, builder.re5qz_7());
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
        return -1;
    }

    /**
     * Builds the common notification, adds content text, an optional big-text style, a tap intent
     * that reopens PrivonorActivity with extras from JSON, up to any number of action buttons from
     * a JSON array, and a badge icon type. Returns id when posted, otherwise -1; any exception
     * along the way, including a null builder, is caught and turned into -1.
     */
    @JavascriptInterface
    public int showNotification(
            final int id,
            final String contentText,
            final String bigText,
            final String summary,
            final String channelId,
            final String title,
            final String ticker,
            final int number,
            final boolean mute,
            final int priority,
            final boolean shouldAutoCancel,
            final long timeoutMs,
            final String group,
            final int groupAlertBehaviour,
            final boolean isGroupSummary,
            final String subText,
            final String color,
            final boolean autoCancel,
            final String category,
            final boolean ongoing,
            final int badgeCount,
            final boolean localOnly,
            final boolean youCareMuchToShowColor,
            final long disappearAfterMs,
            final boolean shouldStart,
            final int lightColor,
            final int lightOnMs,
            final int lightOffMs,
            final String vibrationPattern,
            final boolean silent,
            final String extras,
            final String actions,
            final int badgeIconType) {

        // The activity is checked here and again inside buildNotificationBuilder; the application
        // context derived from it is what the pending intents use.
        final Context context = getActivity();
        if (null == context) {
            return -1;
        }
        try {
            final NotificationCompat.Builder builder = buildNotificationBuilder(
                    channelId, title, ticker, mute, priority, shouldAutoCancel,
                    timeoutMs, group, groupAlertBehaviour, isGroupSummary, subText, color,
                    autoCancel, category, ongoing, badgeCount, localOnly,
                    youCareMuchToShowColor, disappearAfterMs, shouldStart, lightColor, lightOnMs,
                    lightOffMs, vibrationPattern, silent);

            builder.L3rtiICquuO(contentText);

            // When bigText is set it goes into the expanded style; contentText remains the
            // collapsed line.
            if (null != bigText) {
                final NotificationCompat.ivV9BxZa style = new NotificationCompat.ivV9BxZa();
                style.gJx7k90wUDp1(bigText);
                builder.bN4qOaTV(style);
            }

            final Intent activityIntent = new Intent(context.getApplicationContext(), PrivonorActivity.class);
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // and CLEAR_TASK makes the tap open a fresh PrivonorActivity in place of whatever task
            // existed.
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            addExtrasFromJson(activityIntent, extras);

            // PendingIntents with the same request code and an equal intent are treated as the
            // same one, and extras do not count toward that equality, so distinct codes keep each
            // notification's extras apart. For id 5 the tap uses 1410160.
            final int requestCode = 1410155 + id;
            builder.nECi1LGda(PendingIntent.getActivity(
                    context.getApplicationContext(), requestCode, activityIntent, PendingIntentFlags.get()
            ));

            // Each action is an object with an "extras" array in addExtrasFromJson's format, an
            // int "icon" and a string "title". A missing field or bad element logs a warning and
            // skips just that action.
            if (null != actions) {
                JSONArray actionArray = null;
                try {
                    actionArray = new JSONArray(actions);
                } catch (JSONException e) {
                    PrivonorLogger.error("PrivonorJI", "Action arguments passed to showNotification are not a valid JSON array", e);
                }
                if (null != actionArray) {
                    for (int i = 0; i < actionArray.length(); i++) {
                        JSONObject action = null;
                        try {
                            action = actionArray.getJSONObject(i);
                        } catch (JSONException e) {
                            PrivonorLogger.warn("PrivonorJI", "Expected a JSON object at index " + i + " in action arguments, got " + actionArray.opt(i) + " instead");
                        }
                        if (null != action) {
                            try {
                                final Intent actionIntent = new Intent(context.getApplicationContext(), PrivonorActivity.class);
                                actionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                addExtrasFromJson(actionIntent, action.getJSONArray("extras").toString());
                                // Action i gets request code requestCode + i + 1, so with id 5 the
                                // tap is 1410160 and two actions get 1410161 and 1410162, keeping
                                // their extras separate from the tap intent's.
                                builder.FpbZbYd(action.getInt("icon"), action.getString("title"), PendingIntent.getActivity(context.getApplicationContext(), requestCode + i + 1, actionIntent, PendingIntentFlags.get()));
                            } catch (JSONException e) {
                                PrivonorLogger.warn("PrivonorJI", "Could not read action " + i + ": " + action);
                            }
                        }
                    }
                }
            }

            // Only the three badge icon constants are forwarded; any other value leaves the
            // builder's default.
            switch (badgeIconType) {
                case NotificationCompat.BADGE_ICON_NONE:
                case NotificationCompat.BADGE_ICON_SMALL:
                case NotificationCompat.BADGE_ICON_LARGE:
                    builder.S(badgeIconType);
            }

            return postNotification(id, builder.re5qz_7());
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
        return -1;
    }

    /**
     * Minimal notification with the app icon, title, ticker and a tap intent to PrivonorActivity
     * carrying JSON extras, skipping buildNotificationBuilder. It uses the same 1410155 + id
     * request-code scheme as showNotification, and returns id when posted or -1 on failure or when
     * the activity is gone.
     */
    @JavascriptInterface
    public int showSimpleNotification(int id, String channelId, String title, String ticker, String extras) {
        Context context = getActivity();
        if (null == context) {
            return -1;
        }
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            final Intent activityIntent = new Intent(context.getApplicationContext(), PrivonorActivity.class);
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            addExtrasFromJson(activityIntent, extras);
            builder.iaVQ3LxeXo2(context.getApplicationInfo().icon)
                    .gJx7k90wUDp1(title)
                    .kCvU(ticker)
                    .EQZEHmvw(-1)
                    .nECi1LGda(PendingIntent.getActivity(
                    context.getApplicationContext(), 1410155 + id, activityIntent, PendingIntentFlags.get()
            ));

            return postNotification(id, builder.re5qz_7());
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
        return -1;
    }

    /**
     * Plain snackbar on the activity's rootView with no action; errors are logged, and nothing is
     * shown once the activity is gone.
     */
    @JavascriptInterface
    public void showSnackbar(String message, boolean longDuration) {
        PrivonorActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            Snackbar
                    .make(
                            activity.rootView,
                            message,
                            longDuration ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT
                    )
                    .pXihQ8();
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    /**
     * Toast tied to the live activity; nothing is shown once the activity is finishing or
     * destroyed.
     */
    @JavascriptInterface
    public void showToast(String message, boolean longDuration) {
        PrivonorActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            Toast.makeText(
                    activity, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT
            ).show();
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public void cancelNotification(final int id) {
        // Uses the application context so a posted notification can be cancelled even after the
        // offerwall has closed; the id is the one returned by the show methods.
        Context context = getSafeContext();
        if (null == context) {
            return;
        }
        try {
            NotificationManagerCompat.from(context).cancel(id);
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public String getDeviceModel() {
        // Device model name from android.os.Build; needs no context, so it answers even after
        // teardown.
        return Build.MODEL;
    }

    @JavascriptInterface
    public String getDisplayResolution() {
        // Returns width and height joined by a capital X, for example 1080 and 2340 give
        // "1080X2340", or an empty string when the context is gone.
        final Context context = getSafeContext();
        if (context == null) {
            return "";
        }

        Point size = PrivonorUtils.getDisplaySize(context);
        return size.x + "X" + size.y;
    }

    @JavascriptInterface
    public String getUserUUID() {
        // Reads the value stored under preference key "f", or null when it is absent or the
        // context is gone.
        Context context = getSafeContext();
        if (context == null) {
            return null;
        }
        return SharedPreferencesProvider.getString(context, "f", null);
    }

    @JavascriptInterface
    public String getExternalUserID() {
        // Reads the value stored under preference key "g", or null when it is absent or the
        // context is gone.
        final Context context = getSafeContext();
        if (context == null) {
            return null;
        }
        return SharedPreferencesProvider.getString(context, "g", null);
    }

    @JavascriptInterface
    public String getLanguage() {
        // ISO language code of the default locale, for example "en"; independent of any context.
        return Locale.getDefault().getLanguage();
    }

    @JavascriptInterface
    public void logP(final String message) {
        // Passes the page's text straight to the SDK logger's plain logging.
        PrivonorLogger.logPlain(message);
    }

    @JavascriptInterface
    public String getCarrierNetworkOperator() {
        // The carrier getters below share one pattern: "unknown" when the context is gone,
        // otherwise the PrivonorUtils value unchanged.
        final Context context = getSafeContext();
        if (context == null) {
            return "unknown";
        }

        return PrivonorUtils.getNetworkOperator(context);
    }

    @JavascriptInterface
    public String getCarrierNetworkCountry() {
        final Context context = getSafeContext();
        if (context == null) {
            return "unknown";
        }

        return PrivonorUtils.getNetworkCountry(context);
    }

    @JavascriptInterface
    public String getCarrierSIMCountry() {
        Context context = getSafeContext();
        if (context == null) {
            return "unknown";
        }

        return PrivonorUtils.getSimCountry(context);
    }

    @JavascriptInterface
    public String getCarrierPhoneType() {
        final Context context = getSafeContext();
        if (context == null) {
            return "unknown";
        }

        return PrivonorUtils.getPhoneType(context);
    }

    @JavascriptInterface
    public String getCarrierSimOperator() {
        final Context context = getSafeContext();
        if (context == null) {
            return "unknown";
        }

        return PrivonorUtils.getSimOperator(context);
    }

    @JavascriptInterface
    public String getCarrierFlightMode() {
        // The flight-mode value is returned as text, with "0" standing in when the context is
        // gone, matching the default used in getCarrierPhoneProperties.
        final Context context = getSafeContext();
        if (context == null) {
            return String.valueOf(0);
        }
        return String.valueOf(PrivonorUtils.getFlightMode(context));
    }

    @JavascriptInterface
    public String getCarrierPhoneProperties() {
        // Gathers all six carrier values into one JSON object so the page needs a single call;
        // each field starts at "unknown" (flight mode at 0) and keeps that value when the context
        // is gone.
        JSONObject jsonObject = new JSONObject();

        String privonorNetworkOperator = "unknown";
        String privonorNetworkCountry = "unknown";
        String privonorSIMCountry = "unknown";
        String privonorPhoneType = "unknown";
        String privonorSimOperator = "unknown";
        int privonorFlightMode = 0;

        Context context = getSafeContext();

        try {
            if (context != null) {
                privonorNetworkOperator = PrivonorUtils.getNetworkOperator(context);
                privonorNetworkCountry = PrivonorUtils.getNetworkCountry(context);
                privonorSIMCountry = PrivonorUtils.getSimCountry(context);
                privonorPhoneType = PrivonorUtils.getPhoneType(context);
                privonorSimOperator = PrivonorUtils.getSimOperator(context);
                privonorFlightMode = PrivonorUtils.getFlightMode(context);
            }

            jsonObject.put("Privonor-NetworkOperator", privonorNetworkOperator);
            jsonObject.put("Privonor-NetworkCountry", privonorNetworkCountry);
            jsonObject.put("Privonor-SIMCountry", privonorSIMCountry);
            jsonObject.put("Privonor-PhoneType", privonorPhoneType);
            jsonObject.put("Privonor-SimOperator", privonorSimOperator);
            // Flight mode is written as a string, for example "1", so every value in the object is
            // a string, the same as in the fallback text below.
            jsonObject.put("Privonor-FlightMode", String.valueOf(privonorFlightMode));

            return jsonObject.toString();
        } catch (Exception e) {
            PrivonorLogger.logThrowable("PrivonorJSI", e);

            // Hand-written JSON used when anything above throws, with the same six keys and
            // default values, so the page always receives parseable JSON.
            return "{ " +
                    "\"Privonor-NetworkOperator\":" + "\"unknown\"," +
                    "\"Privonor-NetworkCountry\":" + "\"unknown\"," +
                    "\"Privonor-SIMCountry\":" + "\"unknown\"," +
                    "\"Privonor-PhoneType\":" + "\"unknown\"," +
                    "\"Privonor-SimOperator\":" + "\"unknown\"," +
                    "\"Privonor-FlightMode\":" + "\"0\"" +
                    " }";
        }
    }

    @JavascriptInterface
    public String getCountryCode() {
        // Passes the context exactly as returned by getSafeContext, with no null check, so the
        // collected-context case is left to PrivonorUtils.getCountryCode.
        return PrivonorUtils.getCountryCode(getSafeContext());
    }

    @JavascriptInterface
    public boolean isFraudBlocked() {
        // True only when the stored int under "m" maps to FraudDetectionStatus.FRAUD and
        // config_UseLegacyProtection is true; both are fetched in one getValues call. A missing
        // "m" defaults to 0 and a missing flag to false, and a gone context also answers false.
        Context context = getSafeContext();
        if (context == null) {
            return false;
        }
        SharedPreferencesProvider.PreferenceValues prefs = SharedPreferencesProvider.getValues(context,
                new SharedPreferencesProvider.PreferenceKey("m", "int"),
                new SharedPreferencesProvider.PreferenceKey("config_UseLegacyProtection", "boolean")
        );

        FraudDetectionStatus fraudDetectionStatusEnum =
                FraudDetectionStatus.fromValue(prefs.getInt("m", 0));
        boolean useLegacyFraudProtection =
                prefs.getBoolean("config_UseLegacyProtection", false);

        boolean result = false;
        // The flag gates the result: a FRAUD status alone, with legacy protection off, still
        // returns false.
        if (fraudDetectionStatusEnum == FraudDetectionStatus.FRAUD
                && useLegacyFraudProtection) {
            result = true;
        }

        return result;
    }

    @JavascriptInterface
    @Deprecated
    public boolean isNewUser() {
        // Always answers false regardless of stored state.
        return false;
    }

    @JavascriptInterface
    public boolean shouldAskUsagePermission() {
        // When the context is gone it answers true, so the page leans toward asking; otherwise it
        // is the negation of the permission check.
        final Context context = getSafeContext();
        if (context == null) {
            return true;
        }

        return !PrivonorUtils.hasUsagePermission(context);
    }

    @JavascriptInterface
    public boolean shouldAskTOS() {
        // Answers false when the context is gone, the opposite default to
        // shouldAskUsagePermission, so the terms prompt is not shown without a context; otherwise
        // true until "i" is stored as true.
        final Context context = getSafeContext();
        if (context == null) {
            return false;
        }

        return !SharedPreferencesProvider.getBoolean(context, "i", false);
    }

    @JavascriptInterface
    public void showUsagePermissionScreen() {
        // The no-argument form passes null for both network and channel.
        startUsagePermission(null, null);
    }

    @JavascriptInterface
    @Deprecated
    public boolean useForegroundService() {
        // Always answers false regardless of stored state.
        return false;
    }

    @JavascriptInterface
    public void onClickInstall(
            final String url,
            final String packageName,
            final String uaSubPublisherEncrypted,
            final String uaSubPublisherCleartext,
            final String placement
    ) {
        // Hands the click to the activity as a CLICK tracking load; the fresh OfferwallCallback
        // receives the outcome and needs the activity again at that point.
        PrivonorActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        activity.loadTrackingLink(
                url,
                packageName,
                uaSubPublisherEncrypted,
                uaSubPublisherCleartext,
                placement,
                TrackingLinkHandler.TrackingType.CLICK,
                new OfferwallCallback()
        );
    }

    @JavascriptInterface
    public void executeAutoClick(final String url) {
        PrivonorActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // Same loading path as onClickInstall but typed AUTO and carrying only the URL, with every
        // campaign field null.
        activity.loadTrackingLink(url, null, null, null, null, TrackingLinkHandler.TrackingType.AUTO, new OfferwallCallback());
    }

    @JavascriptInterface
    public void executeAutoClickWithAppID(final String url, final String appId) {
        PrivonorLogger.debug("PrivonorJSI", "Method executeAutoClickWithAppID is called for " + appId);
        PrivonorActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // As executeAutoClick, with appId passed in the package-name slot.
        activity.loadTrackingLink(url, appId, null, null, null, TrackingLinkHandler.TrackingType.AUTO, new OfferwallCallback());
    }

    @JavascriptInterface
    public void loadViewTrackingLink(final String url, final String appId) {
        PrivonorLogger.debug("PrivonorJSI", "Method loadViewTrackingLink is called for " + appId);
        PrivonorActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        // Same slots as executeAutoClickWithAppID but typed VIEW, so the link load counts as a
        // view rather than a click.
        activity.loadTrackingLink(url, appId, null, null, null, TrackingLinkHandler.TrackingType.VIEW, new OfferwallCallback());
    }

    @JavascriptInterface
    public void showUsagePermissionScreen(
            final String uaNetwork,
            final String uaChannel
    ) {
        // Two-argument form: only network and channel reach the params.
        startUsagePermission(uaNetwork, uaChannel);
    }

    @JavascriptInterface
    public void showUsagePermissionScreen(
            final String uaNetwork,
            final String uaChannel,
            final String uaSubPublisherEncrypted,
            final String uaSubPublisherCleartext,
            final String placement
    ) {
        // Unlike startUsagePermission, sub-publisher values and placement are included in the
        // params as well; the activity check and the handler call are otherwise the same.
        final PrivonorParams params = new PrivonorParams.Builder()
                .setUaNetwork(uaNetwork)
                .setUaChannel(uaChannel)
                .setUaSubPublisherCleartext(uaSubPublisherCleartext)
                .setUaSubPublisherEncrypted(uaSubPublisherEncrypted)
                .setPlacement(placement)
                .build();
        PrivonorActivity privonorActivity = getActivity();
        if (privonorActivity != null) {
            new UsagePermissionHandler(new UsagePermissionCallback(this, privonorActivity)).show(privonorActivity, params);
        }
    }

    @JavascriptInterface
    public void acceptTOS(
            final boolean ok,
            final String uaNetwork,
            final String uaChannel
    ) {
        // Forwards to the shared accept path; sub-publisher fields stay unset.
        acceptTosAndTrack(ok, uaNetwork, uaChannel);
    }

    @JavascriptInterface
    public void acceptTOS(
            final boolean ok,
            final String uaNetwork,
            final String uaChannel,
            final String uaSubPublisherEncrypted,
            final String uaSubPublisherCleartext,
            final String placement
    ) {
        // Fuller variant of acceptTosAndTrack that also carries sub-publisher values and
        // placement; the rule is the same: nothing happens unless ok is true and the context is
        // alive.
        final PrivonorParams params = new PrivonorParams.Builder()
                .setUaNetwork(uaNetwork)
                .setUaChannel(uaChannel)
                .setUaSubPublisherCleartext(uaSubPublisherCleartext)
                .setUaSubPublisherEncrypted(uaSubPublisherEncrypted)
                .setPlacement(placement)
                .build();
        if (ok) {
            final Context context = getSafeContext();
            if (context != null) {
                PrivonorUtils.acceptTermsOfService(context, params, null);
                BaseAppTrackingSetup.startAppActivityTracking(context);
            }
        }
    }

    /**
     * @see #onClickInstall(String, String, String, String, String)
     */
    @JavascriptInterface
    public void onClickInstall(
            final String url,
            final String packageName
    ) {
        // Looks up the stored campaign for packageName and, when found, calls the five-argument
        // onClickInstall with its sub-publisher values and placement. With no stored campaign
        // nothing is loaded and nothing is reported back.
        PrivonorLogger.debug("PrivonorJSI", "Method onClickInstall is called for" + packageName);
        PrivonorActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        PartnerAppCampaign p = PartnerAppCampaigns.findByPackageName(activity, packageName);
        if (p != null) {
            onClickInstall(
                    url,
                    packageName,
                    p.getUaSubPublisherEncrypted(),
                    p.getUaSubPublisherCleartext(),
                    p.getPlacement()
            );
        }
    }

    @JavascriptInterface
    public void startApp(final String packageName) {
        PrivonorLogger.debug("PrivonorJSI", "Method startApp is called for " + packageName);
        PrivonorActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A null package name is ignored; launch failures are logged, never thrown.
        if (packageName != null) {
            try {
                PrivonorUtils.launchApp(activity, packageName);
            } catch (Exception e) {
                PrivonorLogger.logThrowable("Pokemon", e);
            }
        }
    }

    @JavascriptInterface
    public boolean advanceOffersAvailable() {
        // Requires "bl" to be true; then answers true if "bm" is true or at least one advance
        // campaign is stored. For example bl=true, bm=false and one stored campaign gives true,
        // while bl=false gives false whatever else is stored.
        Context context = getSafeContext();
        if (context == null)
            return false;
        SharedPreferencesProvider.PreferenceValues prefs = SharedPreferencesProvider.getValues(context,
                new SharedPreferencesProvider.PreferenceKey("bl", "boolean"),
                new SharedPreferencesProvider.PreferenceKey("bm", "boolean")
        );
        boolean enabled = prefs.getBoolean("bl", false);
        if (enabled) {
            boolean hasOffers = prefs.getBoolean("bm", false);
            return hasOffers || !PartnerAppCampaigns.getAdvanceCampaigns(context).isEmpty();
        }
        return false;
    }

    @JavascriptInterface
    public boolean advanceOfferwallAvailable() {
        Context context = getSafeContext();
        if (context == null)
            return false;
        // Only the "bl" flag decides, with no campaign check, so this can be true while
        // advanceOffersAvailable is false.
        return SharedPreferencesProvider.getBoolean(context, "bl", false);
    }

    @JavascriptInterface
    public void savePartnerAppsToDatabase(final String jsonDatabase) {
        PrivonorLogger.debug("PrivonorJSI", "Method savePartnerAppsToDatabase is called.");
        Context context = getSafeContext();
        if (null == context) {
            return;
        }
        // Null or empty input returns before parsing; malformed JSON is logged and nothing is
        // saved, so stored partner apps stay as they were.
        if (PrivonorUtils.isNullOrEmpty(jsonDatabase)) {
            return;
        }
        JSONArray databaseArray;
        try {
            databaseArray = new JSONArray(jsonDatabase);
        } catch (JSONException e) {
            PrivonorLogger.error("PrivonorJSI", "Could not parse partner apps json array " + jsonDatabase, e);
            return;
        }
        PrivonorUtils.savePartnerApps(context, databaseArray);
    }


    @JavascriptInterface
    public void downloadCampaignIcons(final String jsonIcons) {
        // Expects an array of objects with "PackageName" and "IconURL", for example
        // [{"PackageName":"a.b","IconURL":"u"}]. Entries missing either field, or holding empty
        // strings, are skipped one by one, while an unparseable array aborts the whole call.
        PrivonorLogger.debug("PrivonorJSI", "Method downloadCampaignIcons is called for this campaign icon string: " + jsonIcons);
        if (PrivonorUtils.isNullOrEmpty(jsonIcons)) {
            return;
        }
        final Context context = getSafeContext();
        if (null == context) {
            return;
        }
        HashMap<String, String> iconUrls = new HashMap<>();
        JSONArray iconsArray = null;
        try {
            iconsArray = new JSONArray(jsonIcons);
            for (int i = 0, length = iconsArray.length(); i < length; i++) {
                try {
                    JSONObject iconObject = iconsArray.getJSONObject(i);
                    String packageName = iconObject.getString("PackageName");
                    String iconUrl = iconObject.getString("IconURL");
                    if (!PrivonorUtils.isNullOrEmpty(packageName)
                            && !PrivonorUtils.isNullOrEmpty(iconUrl)) {
                        // Keyed by package name, so a duplicate package keeps the URL of its last
                        // entry.
                        iconUrls.put(packageName, iconUrl);
                    }
                } catch (JSONException e) {
                    Log.w("Privonor", "Could not parse campaign icon " + i, e);
                }
            }
        } catch (JSONException e) {
            Log.w("Privonor", "Could not parse campaign icons json array " + jsonIcons, e);
            return;
        }

        // The downloader is started only when at least one valid pair was collected.
        if (iconUrls.size() > 0) {
            CampaignIconDownloader.downloadIcons(context, iconUrls);
        }
    }

    /**
     * Returns the PNG app icon of the given package (or of this app) as a Base64 string.
     */
    @JavascriptInterface
    public String getAppIcon(String packageName) {
        final Context context = getSafeContext();
        if (context == null) {
            return "";
        }

        try {
            // A null or empty name means this app's own package.
            if (packageName == null || packageName.isEmpty()) {
                packageName = context.getPackageName();
            }

            Drawable drawableIcon;
            // An unknown package falls back to this app's icon; if even that lookup fails, the
            // error is logged and an empty string is returned.
            try {
                drawableIcon = context.getPackageManager().getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                try {
                    drawableIcon = context.getPackageManager().getApplicationIcon(context.getPackageName());
                } catch (PackageManager.NameNotFoundException e1) {
                    PrivonorLogger.logThrowable("PrivonorJSI", e);
                    return "";
                }
            }

            // The bitmap is sized from the drawable's intrinsic size; a drawable reporting -1
            // makes createBitmap throw, which the outer catch turns into "".
            Bitmap bitmap = Bitmap.createBitmap(drawableIcon.getIntrinsicWidth(),
                    drawableIcon.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawableIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawableIcon.draw(canvas);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

            // Base64.DEFAULT inserts line breaks into long output, so the page receives multi-line
            // text.
            return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            PrivonorLogger.logThrowable("Pokemon", e);
            return "";
        }
    }

    @JavascriptInterface
    public void showInternalRewardToast(long amount, String appName, String cloudinaryUrl) {
        PrivonorActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        try {
            // Amount, app name and image URL are forwarded unchanged; any failure is logged.
            RewardToastPresenter.showInternalRewardToast(activity, amount, appName, cloudinaryUrl);
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public void showRewardToast(String packageName, int durationInMillis, String appName, String cloudinaryUrl) {
        try {
            PrivonorActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The campaign is looked up before the branch; it is passed to RewardNotifier, while
            // the toast path uses the raw arguments instead.
            PartnerAppCampaign p = PartnerAppCampaigns.findByPackageName(activity, packageName);
            // The notifier path is chosen when PrivonorUtils says so; otherwise a reward toast is
            // shown for durationInMillis.
            if (PrivonorUtils.shouldUseRewardNotifier(activity)) {
                RewardNotifier.notifyReward(activity, p, durationInMillis, 0L);
            } else {
                RewardToastPresenter.showRewardToast(activity, packageName, durationInMillis, appName, cloudinaryUrl);
            }
        } catch (Throwable e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public String getSystemUserAgent() {
        // The JVM's default HTTP user agent; null if the property is unset.
        return System.getProperty("http.agent");
    }

    @JavascriptInterface
    public String getNetworkConnectionType() {
        // Answers null when the context is gone, unlike the carrier getters, which answer
        // "unknown".
        Context context = getSafeContext();
        if (context == null) {
            return null;
        }
        return PrivonorUtils.getNetworkConnectionType(context);
    }

    @JavascriptInterface
    public void onRefresh() {
        final Context context = getSafeContext();
        // The activity is captured now, before the refresh starts, because the callback runs later
        // and uses this captured reference rather than calling getActivity again.
        final PrivonorActivity currentActivity = getActivity();
        if (context == null) {
            return;
        }
        // Refreshes installed-app data; once the result arrives the offerwall is told to refresh,
        // whether or not hasChanged is true.
        PrivonorPackageInstallReceiver.refreshInstalledApps(context, new AsyncResultCallback() {
            @Override
            public void onResult(boolean hasChanged, Object obj) {
                if (currentActivity != null) {
                    currentActivity.onOfferwallRefresh();
                }
            }
        });
    }

    @JavascriptInterface
    public void registerPartnerAppInstallClick(final String packageName, long clickTime, final String clickUUID, final String viewUUID) {
        final Context context = getSafeContext();
        if (context == null) {
            return;
        }
        try {

            PrivonorLogger.info("PrivonorJSI", "Registering partner app install click for " + packageName + " at " + clickTime + ", clickUUID = " + String.valueOf(clickUUID) + ", viewUUID = " + String.valueOf(viewUUID));

            PartnerAppCampaign partnerAppCampaign = PartnerAppCampaigns.findByPackageName(context, packageName);
            if (partnerAppCampaign == null) {
                partnerAppCampaign = new PartnerAppCampaign();
                partnerAppCampaign.setPackageName(packageName);
                partnerAppCampaign.setSource("offerwall");
                // Logged as an error because the new record has no campaign details, so later
                // reward notifications would show null as the app name; the click is still saved.
                PrivonorLogger.error("PrivonorJSI",
                        "Phone has no information about partner app campaign ("
                                + packageName + "). This will cause the reward notification to show"
                                + " null as app name.",
                        new Exception("Phone has no information about partner app campaign."));
            }
            partnerAppCampaign.setInstallClickTime(clickTime);
            // JavaScript undefined and null arrive as the strings "undefined" and "null" when
            // converted, so those are treated like a missing value and leave the stored UUID
            // unchanged.
            if (clickUUID != null && !clickUUID.equals("undefined") && !clickUUID.equals("null")) {
                partnerAppCampaign.setClickUuid(clickUUID);
            }
            if (viewUUID != null && !viewUUID.equals("undefined") && !viewUUID.equals("null")) {
                partnerAppCampaign.setViewUuid(viewUUID);
            }
            PartnerAppCampaigns.save(context, partnerAppCampaign);
        } catch (Exception e) {
            PrivonorLogger.logThrowable("Pokemon", e);
        }
    }

    @JavascriptInterface
    public void saveRewardConfigsAfterInstall(final String jsonResponse) {
        PrivonorLogger.debug("PrivonorJSI", "Method saveRewardConfigsAfterInstall is called.");
        Context context = getSafeContext();
        if (null == context) {
            return;
        }
        // Null or empty input is ignored; the JSON object is parsed into a PrivonorPartnerApp
        // before saving, and a parse failure is logged with nothing saved.
        if (PrivonorUtils.isNullOrEmpty(jsonResponse)) {
            return;
        }
        try {
            PrivonorUtils.saveRewardConfigs(context, PrivonorPartnerApp.fromJson(new JSONObject(jsonResponse)));
        } catch (JSONException e) {
            PrivonorLogger.error("PrivonorJSI", "Could not parse partner apps json array " + jsonResponse, e);
        }
    }

    @JavascriptInterface
    public String getDeviceContext() {
        // The four context getters below share one pattern: get a data provider, build one context
        // object from it, and return its JSON text, or "unknown" when there is no provider or
        // building fails.
        final Context context = getSafeContext();
        // The context may be null here; getSentryDataProvider can still answer through the wrapper
        // path, which does not need it.
        @SuppressWarnings("ConstantConditions")
        s3.SentryDataProvider dataProvider =
                getSentryDataProvider(context);

        if (dataProvider == null) {
            return "unknown";
        }

        try {
            s3.DeviceContext deviceContext =
                    new s3.DeviceContext(dataProvider);
            // Serialised by the context object's own toJson, so the fields returned are whatever
            // that class writes.
            return deviceContext.toJson().toString();
        } catch (Exception e) {
            PrivonorLogger.error("PrivonorJSI",
                    "Problem while returning the Device context info to the Web Bundle.", e);
            return "unknown";
        }
    }

    @JavascriptInterface
    public String getAppContext() {
        final Context context = getSafeContext();
        @SuppressWarnings("ConstantConditions")
        s3.SentryDataProvider dataProvider =
                getSentryDataProvider(context);

        if (dataProvider == null) {
            return "unknown";
        }

        try {
            // Same shape as getDeviceContext, building the application context object.
            s3.AppContext appContext =
                    new s3.AppContext(dataProvider);

            return appContext.toJson().toString();
        } catch (Exception e) {
            PrivonorLogger.error("PrivonorJSI",
                    "Problem while returning the OS context info to the Web Bundle.", e);
            return "unknown";
        }
    }

    @JavascriptInterface
    public String getLogContext() {
        final Context context = getSafeContext();
        @SuppressWarnings("ConstantConditions")
        s3.SentryDataProvider dataProvider =
                getSentryDataProvider(context);

        if (dataProvider == null) {
            return "unknown";
        }

        try {
            // Same shape again, building the log context object.
            s3.LogContext appContext =
                    new s3.LogContext(dataProvider);

            return appContext.toJson().toString();
        } catch (Exception e) {
            PrivonorLogger.error("PrivonorJSI",
                    "Problem while returning the Log context info to the Web Bundle.", e);
            return "unknown";
        }
    }

    @JavascriptInterface
    public String getOSContext() {
        final Context context = getSafeContext();
        @SuppressWarnings("ConstantConditions")
        s3.SentryDataProvider dataProvider =
                getSentryDataProvider(context);
        
        if (dataProvider == null) {
            return "unknown";
        }

        try {
            // Same shape again, building the OS context object.
            s3.OsContext appContext =
                    new s3.OsContext(dataProvider);

            return appContext.toJson().toString();
        } catch (Exception e) {
            PrivonorLogger.error("PrivonorJSI",
                    "Problem while returning the OS context info to the Web Bundle.", e);
            return "unknown";
        }
    }

    /**
     * Receives the outcome of a tracking-link load. As an inner class it looks up the activity
     * again through the outer getActivity when the result arrives, so a result arriving after the
     * activity finishes is dropped.
     */
    class OfferwallCallback implements TrackingLinkHandler.ActionCallback {

        /**
         * Only this bridge creates instances, one per tracking-link call.
         */
        private OfferwallCallback() {}

        @Override
        public void onSuccess(final String url) {
            final PrivonorActivity activity = getActivity();
            if (null != activity) {
                // Posts a CallbackResultRunnable to the UI thread with this callback, the URL and
                // the activity, because the result may arrive on another thread.
                activity.runOnUiThread(new CallbackResultRunnable(
                        OfferwallCallback.this, url, activity
                ));
            }
        }

        @Override
        public void onError(final String url) {
            final PrivonorActivity activity = getActivity();
            if (null != activity) {
                // Posts the same runnable type and arguments as onSuccess; nothing in this class
                // distinguishes the error case.
                activity.runOnUiThread(new CallbackResultRunnable(
                        OfferwallCallback.this, url, activity
                ));
            }
        }
    }
}
