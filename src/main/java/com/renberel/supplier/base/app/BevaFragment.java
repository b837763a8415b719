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
}
