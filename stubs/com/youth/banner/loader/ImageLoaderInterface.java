// Stands in for the youth Banner library's page loader (com.youth.banner, not served by any
// registry): makes a page's view and fills it with one item.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
