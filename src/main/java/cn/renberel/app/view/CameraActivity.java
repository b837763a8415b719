package cn.renberel.app.view;

import cn.renberel.app.base.app.BaseActivity;

/**
 * 名片扫描: the card camera of the media work. Only the class CancelPhotoView's card route names
 * is here; its preview and capture come with that work.
 */
public class CameraActivity extends BaseActivity {
}
