/*
 * Keeps a background worker polling the server token while the user's auto-login preference is
 * set. IntentService hands each start request to onHandleIntent on a single worker thread. There
 * the intent's action picks one of two handlers, and then the same call loops: it sleeps, then
 * calls ApiClient.checkToken, until the preference turns off or the check yields an empty string.
 * Because the loop runs inside onHandleIntent, later start requests queue behind it until it ends.
 */
package com.lantalor.metalsrecycling.service;

import android.app.IntentService;
import android.content.Intent;

import com.lantalor.metalsrecycling.UserPreferences;
import com.lantalor.metalsrecycling.api.ApiClient;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class KeepOnlineService extends IntentService {


    public static final String ACTION_FOO = "com.lantalor.metalsrecycling.service.action.FOO";
    public static final String ACTION_BAZ = "com.lantalor.metalsrecycling.service.action.BAZ";

    public static final String EXTRA_PARAM1 = "com.lantalor.metalsrecycling.service.extra.PARAM1";
    public static final String EXTRA_PARAM2 = "com.lantalor.metalsrecycling.service.extra.PARAM2";

    /**
     * The string passed to super names the IntentService worker thread.
     */
    public KeepOnlineService() {
        super("KeepOnlineService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent skips action dispatch but still falls through to the polling loop below,
        // as does an intent with any other action.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_FOO.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleFoo(param1, param2);
            } else if (ACTION_BAZ.equals(action)) {
                final String param1 = intent.getStringExtra(EXTRA_PARAM1);
                final String param2 = intent.getStringExtra(EXTRA_PARAM2);
                handleBaz(param1, param2);
            }
        }
        // Check the token every five seconds while auto login is on; stop once the check returns nothing.
        while (UserPreferences.isAutoLogin()) {
            // Each pass waits 5 * 1000 = 5000 ms before checking, so the first check comes five
            // seconds after the intent arrives.
            try {
                Thread.sleep(5 * 1000);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop carries on and checks the token straight
                // away.
                e.printStackTrace();
            }
            if (ApiClient.checkToken().length() < 1)
                break;
        }

    }

    private void handleFoo(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void handleBaz(String param1, String param2) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

}
