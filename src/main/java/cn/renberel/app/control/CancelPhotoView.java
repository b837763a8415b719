/*
 * Lets the user pick photos and shows them in one of three states: a default add button, a single
 * card image with a delete button, or a grid of thumbnails that each have their own delete button.
 * photoPaths is the one list of chosen paths. setPhotoView replaces its contents and rebuilds
 * whichever state fits, and both kinds of delete button lead back into setPhotoView. Tapping the
 * add button requests camera and storage permissions and, once that flow finishes, opens either
 * the image selector or, in card mode, a two-choice dialog. The screens it opens are started from
 * the hosting Activity, and this view has no result handling of its own.
 */
package cn.renberel.app.control;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.renberel.app.R;
import cn.renberel.app.common.ScreenUtils;
import cn.renberel.app.common.StringUtils;
import cn.renberel.app.databkbk.bean.BottomDialogBean;
import cn.renberel.app.imagepicker.media.ImagePicker;
import cn.renberel.app.view.BottomDialog;
import cn.renberel.app.view.CameraActivity;
import cn.renberel.app.view.HiPermission.HiPermission;
import cn.renberel.app.view.HiPermission.PermissionCallback;
import cn.renberel.app.view.HiPermission.PermissionItem;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CancelPhotoView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private LayoutInflater inflater;
    private View rootView;
    private LinearLayout defaultContainer;
    private ImageView addButton;
    private ImageView deleteButton;
    private ImageView imageView;
    private  RelativeLayout cardContainer;
    // 选择的图片的地址集合
    private ArrayList<String> photoPaths = new ArrayList<String>();

    // 我们选择的图片数目
    private int maxSize = 6;

    private AutoSwitchLineViewGroup contentGroup;
    /**
     * Divides the screen width into the item size. With the group's zero gap, three items of width
     * screen/3 fill a screen-wide row exactly.
     */
    private int columnCount = 3;

    //是否裁剪
    private boolean tailor = false;

    //mode=1多选，2单选
    private int selectMode = 1;

    /**
     * Only when this is false does a single photo use the card layout; while it is true, even one
     * photo goes into the grid.
     */
    private boolean astrict=true;//限制移除图片

    private boolean cardMode = false; // 是否属于名片相关界面，默认为否

    //请求码
    private int requestCode = 0;

    //item的宽高
    private int itemSize;

    public void setAstrict(boolean astrict) {
        this.astrict = astrict;
    }

    public void setCard(boolean h5ActivityMode) {
        this.cardMode = h5ActivityMode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setSubmitInfo() {
        addButton.setImageResource(R.mipmap.add_pic);
    }

    public void setIsTailor(boolean tailor) {
        this.tailor = tailor;
        // Always switches to mode 2, even when tailor is false, and nothing in this class switches
        // back to 1.
        this.selectMode = 2;
    }

    public CancelPhotoView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public CancelPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The cast requires an Activity context. For example, a 1080-pixel-wide screen gives
        // 360-pixel items.
        itemSize = ScreenUtils.getScreenWidth((Activity) context) / columnCount;

        inflater = LayoutInflater.from(context);
        // Records the construction time in milliseconds, readable through getTime.
        setTime(System.currentTimeMillis());
        rootView = inflate(context, R.layout.a_activity_qs_photo_default, null);
        defaultContainer = (LinearLayout) rootView.findViewById(R.id.llDefault);
        cardContainer = (RelativeLayout) rootView.findViewById(R.id.rl_card);
        addButton = (ImageView) rootView.findViewById(R.id.ivDefaultAdd);
        deleteButton = (ImageView) rootView.findViewById(R.id.ivDelete);
        imageView = (ImageView) rootView.findViewById(R.id.ivImg);

        // Only the add button uses this view as its listener, and onClick ignores other ids.
        addButton.setOnClickListener(CancelPhotoView.this);

        contentGroup = (AutoSwitchLineViewGroup) rootView.findViewById(R.id.llContent);
        contentGroup.setOrientation(VERTICAL);
        // A zero gap makes items sit edge to edge and rows stack directly. The group's own
        // onMeasure does not use the vertical orientation.
        contentGroup.setLineWidth(0);
        this.addView(rootView);
    }


    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    /**
     * 设置显示的图片
     */
    public void setPhotoView(ArrayList<String> list) {
        // The grid's delete handler calls this with photoPaths itself.
        if (list == photoPaths) {
            // 传入的是自身集合时先复制，避免清空后丢失数据
            list = new ArrayList<String>(list);
        }
        photoPaths.clear();


        if (list != null) {
            photoPaths.addAll(list);
        }
        // No photos shows the add button. Exactly one photo with astrict false shows the card.
        // Anything else rebuilds the grid from scratch.
        if (StringUtils.isListEmpty(list)) {
            // 设置为默认容器
            defaultContainer.setVisibility(View.VISIBLE);
            contentGroup.setVisibility(View.GONE);
            cardContainer.setVisibility(GONE);
            contentGroup.removeAllViews();
        } else if (list.size()==1&&!astrict){
                cardContainer.setVisibility(View.VISIBLE);
                defaultContainer.setVisibility(GONE);
                contentGroup.setVisibility(View.GONE);
                // Loaded as a bitmap, bypassing Glide's memory cache.
                com.bumptech.glide.Glide.with(getContext()).load(list.get(0)).asBitmap().skipMemoryCache(true).into(imageView);
                // A new listener replaces the old one on each call. This delete resets to the
                // default state without telling deleteListener.
                deleteButton.setOnClickListener( new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        setPhotoView(null);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                } );


        }else {
            // 设置为内容容器
            defaultContainer.setVisibility(View.GONE);
            contentGroup.setVisibility(View.VISIBLE);
            cardContainer.setVisibility(GONE);
            contentGroup.removeAllViews();
            // Each item is built, loaded and added on its own; one that throws is skipped and the
            // rest still appear.
            for (int i = 0; i < photoPaths.size(); i++) {
                try {
                    View item = createItemView();
                    loadImage(item, photoPaths.get(i));
                    contentGroup.addView(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Tags are set after all items are added, so each delete button's tag is its child
            // index.
            updateChildTags();
        }
    }



    private View createItemView() {
        // 创建新的View
        View item = inflater.inflate(R.layout.a_activity_qs_photo_cancel, null);
        // Below columnCount, the item keeps the size from its layout file.
        if (maxSize >= columnCount) {
            // 调整图片大小
            RelativeLayout rlContainer = (RelativeLayout) item.findViewById(R.id.rl_setsizecontainer);
            RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) rlContainer.getLayoutParams();
            rlParams.width = this.itemSize;
            rlParams.height = this.itemSize;
            rlContainer.setLayoutParams(rlParams);
        }

        ImageView ivDelete = (ImageView) item.findViewById(R.id.ivDelete);
        ImageView ivImg = (ImageView) item.findViewById(R.id.ivImg);
        ivDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Reads the index set by updateChildTags, and the size check skips an index past
                // the end of the list.
                int index = (Integer) v.getTag();
                if (index < photoPaths.size()) {
                    photoPaths.remove(index);
                    // Rebuilds every item, which also renumbers the tags, before deleteListener is
                    // told.
                    setPhotoView(photoPaths);
                    if (deleteListener != null) {
                        deleteListener.onDeleted(CancelPhotoView.this);
                    }
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        ivDelete.setVisibility( View.VISIBLE );

        return item;
    }

    private void loadImage(View item, String path) {
        ImageView ivImg = (ImageView) item.findViewById(R.id.ivImg);
        // Glide loads the path into the thumbnail on its own schedule, after the item has been
        // added.
        com.bumptech.glide.Glide.with(getContext()).load(path).into(ivImg);
    }

    private void updateChildTags() {
        for (int i = 0; i < contentGroup.getChildCount(); i++) {
            View item = contentGroup.getChildAt(i);
            item.setTag(i);
            ImageView ivDelete = (ImageView) item.findViewById(R.id.ivDelete);
            ivDelete.setTag(i);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ivDefaultAdd:

                    openPhotoPicker();

                break;

            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public void openPhotoPicker(){
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        // Both permissions are requested together in one flow.
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "相机", R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读取SD卡", R.drawable.permission_ic_storage));
        // The picker opens only from the onFinish() callback. The other callbacks do nothing.
        HiPermission.create((Activity) getContext()).permissions(permissionItems).title("更换头像").msg("为了您能正常使用更换头像功能，需要以下权限")
                .filterColor(Color.parseColor("#0092FF")).animStyle(R.style.PermissionAnimModal).style(R.style.PermissionDefault).checkMutiPermission(new PermissionCallback() {

            @Override
            public void onClose() {

            }

            @Override
            public void onDeny(String permissionName, int permissionId) {

            }

            @Override
            public void onFinish() {
                // Card mode offers a scan option and an album option; other modes go straight to
                // the album.
                if (cardMode){
                    // 如果是名片界面
                    List<BottomDialogBean> dates = new ArrayList<>();
                    dates.add(new BottomDialogBean(1, "名片扫描"));
                    dates.add(new BottomDialogBean(2, "从相册选取"));

                    BottomDialog.create((Activity) getContext(),
                            dates,
                            new BottomDialog.OnItemClickListener() {
                                @Override
                                public void onClick(BottomDialogBean carTypeBean) {
                                    // Option 1 starts CameraActivity with request code 505, so its
                                    // result arrives in the hosting Activity's onActivityResult.
                                    // Option 2 uses the configured requestCode.
                                    if (1==carTypeBean.getId()){

                                        Activity activity=(Activity)getContext();

                                        Intent intent = new Intent(activity, CameraActivity.class);
                                        activity.startActivityForResult(intent,505);

                                    }else if (2==carTypeBean.getId()){
                                        ImageSelectorActivity.start((Activity) getContext(), maxSize, selectMode, true, false, tailor, getPhotoPaths(),requestCode);
                                    }
                                }
                            });



                }else {
                    // 非-名片界面  直接相册选取
                    if (requestCode==0){
                        ImageSelectorActivity.start((Activity) getContext(), maxSize, selectMode, true, false, tailor, getPhotoPaths());

                    }else {
                        ImageSelectorActivity.start((Activity) getContext(), maxSize, selectMode, true, false, tailor, getPhotoPaths(),requestCode);
                    }
                }

            }

            @Override
            public void onGuarantee(String permissionName, int permissionId) {

            }
        });
    }

    private DeleteListener deleteListener;

    private JumpListener jumpListener;


    private Long time;

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    private ImagePicker choosePhoto;

    public ImagePicker getChoosePhoto() {
        return choosePhoto;
    }

    public void setChoosePhoto(ImagePicker choosePhoto) {
        this.choosePhoto = choosePhoto;
    }

    public void deleteTempFiles() {
        // Returns at once for an empty list.
        if (photoPaths == null || photoPaths.size() == 0) return;
        for (int i = 0; i < photoPaths.size(); i++) {
            // Entries equal to the literal default are skipped, and the others are deleted as
            // files if they exist. photoPaths and the images shown are not changed.
            if (!photoPaths.get(i).equals("default")) {
                File file = new File(photoPaths.get(i));
                if (file.exists())
                    file.delete();
            }
        }
    }
     public JumpListener getJumplistener() {
        return jumpListener;
    }

    public void setJumplistener(JumpListener jumpListener) {
        this.jumpListener = jumpListener;
    }

    public DeleteListener getDeleListener() {
        return deleteListener;
    }

    public void setDeleListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * Called after a grid delete has removed the path and rebuilt the view.
     */
    public interface DeleteListener {
        void onDeleted(CancelPhotoView choosePhoto);
    }

    public interface JumpListener {
        void onJump(CancelPhotoView choosePhoto);
    }
}
