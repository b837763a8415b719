/*
 * Shows up to nine thumbnails in three rows of three cells, fed by setImages with parallel lists
 * of thumbnail and full-size URLs. The constructor builds all nine ImageViews once. setImages
 * loads each thumbnail through the given ImageLoader2 and hides cells past the end of the list.
 * When openPhotoBrowser is true, tapping a thumbnail opens SeePictureActivity with its index and
 * both URL lists.
 */
package cn.renberel.app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.common.ImageLoader2;
import cn.renberel.app.modules.common.activity.SeePictureActivity;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 缩略图布局（最多显示9张）
 */
@SuppressLint("ViewConstructor")
public class A_ImagesTable extends LinearLayout {

    /**
     * 缩略图控件
     */
    private List<ImageView> imageViews;
    /**
     * Cells per row; used only to find the first cell of a row when hiding unused cells.
     */
    private int columnCount = 3 ;
    private LayoutInflater inflater;
    private Context context;

    public A_ImagesTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        imageViews = new ArrayList<>();
        inflater = LayoutInflater.from(this.context);
        setOrientation(VERTICAL);
        int rows = 3;
        // Each pass inflates one row and collects its three cells, so imageViews holds indices 0
        // to 8 in row order.
        for (int i = 0; i < rows ; i++) {
            View layoutRow = inflater.inflate(R.layout.a_wgt_images_table, null);
            imageViews.add((ImageView)layoutRow.findViewById(R.id.iv_1));
            imageViews.add((ImageView)layoutRow.findViewById(R.id.iv_2));
            imageViews.add((ImageView)layoutRow.findViewById(R.id.iv_3));
            addView(layoutRow);
        }
    }

    public void setImages(final  List<String> smallUrls, final List<String> imageUrls, ImageLoader2 imageLoader,
                          Boolean openPhotoBrowser){
        // The click handler passes both lists on to the viewer, so a length mismatch hides the
        // whole table.
        if(StringUtils.isEmpty(smallUrls) || smallUrls.size() != imageUrls.size()){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            // Unused cells start INVISIBLE so they keep their space in a partly filled row. Once
            // an unused index starts a new row, the value switches to GONE and stays there. With 4
            // URLs, cells 4 and 5 are INVISIBLE and cells 6 to 8 are GONE.
            int defaultvisibility = View.INVISIBLE;
            final int maxBtnCount = 9;
            // Entries after the ninth get no cell.
            for (int i = 0; i < maxBtnCount; i++) {
                ImageView imageView = imageViews.get(i);
                if(i < smallUrls.size() ){
                    final String smallUrl = smallUrls.get(i);
                    imageView.setVisibility(View.VISIBLE);
                    imageLoader.displayImage(smallUrl, imageView);
                    if(openPhotoBrowser){
                        final int position = i ;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSEventTraceEngine.onClickEventEnter(v, this);
                                Intent intent = new Intent(context, SeePictureActivity.class);
                                intent.putExtra("position", position);
                                intent.putStringArrayListExtra("smallList", (ArrayList<String>) smallUrls);
                                intent.putStringArrayListExtra("imageUrls", (ArrayList<String>) imageUrls);
                                context.startActivity(intent);
                                NBSEventTraceEngine.onClickEventExit();
                            }
                        });
                    }else{
                        // Cells are reused across calls, so a listener set by an earlier call has
                        // to be cleared here.
                        imageView.setOnClickListener(null);
                        imageView.setClickable(false);
                    }
                }else{
                    //如果换行，隐藏该行
                    if(i % columnCount == 0){
                        defaultvisibility = View.GONE;
                    }
                    imageView.setVisibility(defaultvisibility);
                }
            }
        }
    }



}
