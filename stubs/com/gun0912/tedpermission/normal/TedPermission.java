// Stand-in for TedPermission (its core artifact is not served here): reports granted at once when
// every permission is held, else asks through a transparent activity and reports its answer.
package com.gun0912.tedpermission.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

public class TedPermission {
    private static PermissionListener pending;

    public static Builder create() {
        return new Builder();
    }

    public static class Builder {
        private PermissionListener listener;
        private String[] permissions = new String[0];
        private int deniedMessage;

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder setDeniedMessage(int deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        /** Checks with the application's context, as the library finds it without being given one. */
        public void check() {
            try {
                check((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * A null listener or no permissions is accepted here, and an empty list reports granted at
         * once; TedPermission throws IllegalArgumentException for either.
         */
        public void check(Context context) {
            List<String> denied = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
            }
            if (denied.isEmpty()) {
                if (listener != null) listener.onPermissionGranted();
                return;
            }
            pending = listener;
            context.startActivity(new Intent(context, RequestActivity.class)
                    .putExtra("permissions", denied.toArray(new String[0]))
                    .putExtra("deniedMessage", deniedMessage)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static class RequestActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            PermissionListener listener = pending;
            pending = null;
            if (listener != null) {
                if (denied.isEmpty()) listener.onPermissionGranted();
                else listener.onPermissionDenied(denied);
            }
            // The denied message shows as a toast here; TedPermission shows it in a dialog that
            // can open the app's settings.
            int deniedMessage = getIntent().getIntExtra("deniedMessage", 0);
            if (!denied.isEmpty() && deniedMessage != 0) {
                Toast.makeText(this, deniedMessage, Toast.LENGTH_LONG).show();
            }
            finish();
        }
    }
}
