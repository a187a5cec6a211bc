package com.ws.libs.app.service;

import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider resolved by route path. It stores and shows notifications and reports push
 * tokens.
 */
public interface PushService extends IProvider {

    void saveNotification(Context context, String title, String body, String data);

    void reportToken(Context context, String token);

    void showNotification(Context context, String title, String body, String data, Uri imageUrl);

    /** Clears the app's notifications and with them the launcher badge. */
    void resetAppBadge();
}
