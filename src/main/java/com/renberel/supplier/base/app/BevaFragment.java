package com.renberel.supplier.base.app;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.renberel.supplier.base.BevaApplication;
import com.renberel.supplier.dataservice.mapi.TunnelHandler;

/**
 * Base of the app's fragments: the mapi request service and toasts.
 */
public class BevaFragment extends Fragment {

    public TunnelHandler mapiService() {
        return BevaApplication.getInstance().mapiService();
    }

    /**
     * The int argument of that name, or the default when there are no arguments.
     */
    public int getArgument(String name, int defaultValue) {
        return getArguments() == null ? defaultValue : getArguments().getInt(name, defaultValue);
    }

    /** Same as mapiService. */
    public TunnelHandler getMapiService() {
        return mapiService();
    }

    /** Same as getArgument. */
    public int getIntArgument(String name, int defaultValue) {
        return getArgument(name, defaultValue);
    }

    public void showToast(String msg) {
        if (getActivity() != null)
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /** The string argument of that name, or null when there are no arguments. */
    public String getArgumentString(String name) {
        return getArguments() == null ? null : getArguments().getString(name);
    }

    /** Hears the app's broadcasts of that filter while the fragment is in its activity. */
    public void registerLocalReceiver(android.content.BroadcastReceiver receiver, android.content.IntentFilter filter) {
        getActivity().registerReceiver(receiver, filter);
    }

    public void unregisterLocalReceiver(android.content.BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }
}
