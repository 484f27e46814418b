/*
 * Stand-in for com.tbruyelle.rxpermissions3, which no registry here serves: only the members that
 * LauncherActivity calls. request(...) asks the activity for the permissions and emits whether all
 * were granted.
 */
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Emits true at once when every permission is already held; otherwise it commits a headless
 * fragment that asks through the activity-result API when it starts, emits whether no answer was a
 * denial, completes, and removes itself.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return Observable.just(true);
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
        return fragment.result;
    }

    /** Headless fragment that asks for the permissions and reports the answer once. */
    public static class RequestFragment extends Fragment {
        final PublishSubject<Boolean> result = PublishSubject.create();
        String[] permissions;
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), answer -> {
                result.onNext(!answer.containsValue(false));
                result.onComplete();
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null) {
                launcher.launch(permissions);
                permissions = null;
            }
        }
    }
}
