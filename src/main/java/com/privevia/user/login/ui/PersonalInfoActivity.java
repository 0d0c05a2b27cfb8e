/*
 * Profile screen for the logged-in user. onCreate refuses entry without a login, binds each row to
 * this activity's onClick, and hides the password and security-question rows for WeChat and SMS
 * accounts. onResume refills the texts from the current user each time the screen returns. onClick
 * sends each row to PersonalInfoModActivity with a field key and its current value, or opens the
 * account-deletion dialog. The avatar runs a three-step chain: a storage permission, an image
 * picker answered with request code 18, then a uCrop crop answered with 69, whose output file is
 * uploaded as the new head image.
 */
package com.privevia.user.login.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppUtils;
import app.common.permission.PermissionCallback;
import lib.core.base.util.ToastUtil;
import app.base.common.dialog.message.MessageDialog;
import network.http.ApiRequest;
import lib.core.user.api.ApiErrorHandler;
import lib.core.user.api.HeadUploadHandler;
import app.user.api.UserApi;
import lib.core.user.login.listener.BackClickListener;
import lib.core.user.login.listener.DeleteAccountCancelListener;
import lib.core.user.login.listener.DeleteAccountConfirmListener;
import lib.core.user.login.listener.HeadUploadCallback;
import app.helper.ApiClient;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.image.ImageUtil;
import com.privevia.user.api.domain.UserDO;
import com.jallavio.huoyancha.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

	public static final int defaultFlag = 0;

	public UserDO user;

	public View passwordRow;
	public TextView nicknameText;
	public View nicknameRow;
	public TextView phoneText;
	public View phoneRow;

	public TextView wechatText;
	public View wechatRow;
	public ImageView avatarImage;
	public TextView sexText;
	public View sexRow;

	public TextView questionText;
	public View questionRow;
	public TextView addressText;
	public View addressRow;
	public ImageView backButton;
	public View deleteAccountButton;


	public static void launch(Context context) {
		ApiClient.startActivity(context, PersonalInfoActivity.class);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_info);
		ToastUtil.setTranslucentStatus(this);
		ToastUtil.setStatusBarLightMode(this, true);
		// Checked before getCurrentUser, so user is non-null in the rest of onCreate; the return
		// skips all view binding.
		if(!AppUtils.isLoggedIn()) {
			ToastUtil.showMessage("请先登录");
			finish();
			return;
		}
		user = AppUtils.getCurrentUser();

		backButton = findViewById(R.id.iv_back);
		backButton.setOnClickListener(new BackClickListener(this));
		avatarImage = findViewById(R.id.iv_headimg);
		avatarImage.setOnClickListener(this);
		nicknameText = findViewById(R.id.tv_nickname);
		nicknameRow = findViewById(R.id.rl_nickname);
		nicknameRow.setOnClickListener(this);
		phoneText = findViewById(R.id.tv_phone);
		phoneRow = findViewById(R.id.rl_phone);
		phoneRow.setOnClickListener(this);
		passwordRow = findViewById(R.id.rl_password);
		passwordRow.setOnClickListener(this);
		// WeChat accounts get no password row. The check at the end of onCreate extends this to
		// SMS accounts and also hides the question row, so only other login types, such as
		// PHONE_PASS, see both rows.
		if("WECHAT".equals(user.getLogin_type())) {
			passwordRow.setVisibility(View.GONE);
		}
		wechatText = findViewById(R.id.tv_wechat);
		wechatRow = findViewById(R.id.rl_wechat);
		wechatRow.setOnClickListener(this);
		sexText = findViewById(R.id.tv_sex);
		sexRow = findViewById(R.id.rl_sex);
		sexRow.setOnClickListener(this);
		questionText = findViewById(R.id.tv_question);
		questionRow = findViewById(R.id.rl_qa);
		findViewById(R.id.ll_question);
		questionRow.setOnClickListener(this);
		addressText = findViewById(R.id.tv_address);
		addressRow = findViewById(R.id.rl_address);
		addressRow.setOnClickListener(this);
		deleteAccountButton = findViewById(R.id.btn_del_account);
		deleteAccountButton.setOnClickListener(this);
		if("WECHAT".equals(user.getLogin_type()) || "PHONE_SMS".equals(user.getLogin_type())) {
			questionRow.setVisibility(View.GONE);
			passwordRow.setVisibility(View.GONE);
		}
		// Fixed crop target in the app cache. A file left from an earlier crop is removed so uCrop
		// writes a fresh one.
		cropImageFile = new File(activity.getCacheDir(),"cropImage.jpeg");
		if(cropImageFile.exists()) cropImageFile.delete();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on each resume, so values changed in PersonalInfoModActivity show when the user
		// comes back. If it is null, the screen shows a toast and closes.
		user = AppUtils.getCurrentUser();
		if(user != null) {
			nicknameText.setText(user.getNickname());
			phoneText.setText(user.getPhone());
			wechatText.setText(user.getWechat());
			addressText.setText(user.getAddress());
			questionText.setText(user.getQuestion());
			addressText.setText(user.getAddress());
			// Sex 1 shows the male label; any other value, including 0, shows the female one.
			if(user.getSex() == 1) {
				sexText.setText("男");
			} else {
				sexText.setText("女");
			}

			// A null or empty head image URL falls back to the bundled default picture.
			if (!TextUtils.isEmpty(user.getHeadimg())) {
				ImageUtil.getInstance().loadImage(this, user.getHeadimg(),avatarImage);
			} else {
				avatarImage.setImageResource(R.drawable.img_photo_default);
			}
		} else {
			ToastUtil.showToast("请先登录");
			finish();
		}

	}

	public File cropImageFile;


	private static final int initialRequest = 18;


	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.iv_headimg) {
			// The picker is opened only from onGranted; on denial just a toast appears. Request
			// code initialRequest (18) routes the picked image to the first branch of
			// onActivityResult.
			AppUtils.requestPermissions(this,
					new PermissionCallback() {
						@Override
						public void onGranted() {
							Intent intent = new Intent();
							intent.setType("image/*");
							intent.setAction(Intent.ACTION_GET_CONTENT);
							PersonalInfoActivity.this.startActivityForResult(
									intent,
									initialRequest);
						}

						@Override
						public void onDenied() {
							ToastUtil.showToast("请打开存储权限");
						}
					},
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE);


		} else if(v.getId() == R.id.rl_nickname) {
			// Each row passes a modType key, which PersonalInfoModActivity uses to pick its editor
			// and hint, plus the current value to prefill.
			PersonalInfoModActivity.startModify(this, "修改昵称","nickname",user.nickname);
		} else if(v.getId() == R.id.rl_phone) {
			// Accounts that log in by phone cannot change their number, so the edit screen is not
			// opened for them.
			if("PHONE_PASS".equals(user.getLogin_type())
			|| "PHONE_SMS".equals(user.getLogin_type())) {
				ToastUtil.showToast("手机号码不能修改");
				return;
			}
			PersonalInfoModActivity.startModify(this, "修改手机","phone",user.phone);
		} else if(v.getId() == R.id.rl_password) {
			if("WECHAT".equals(user.getLogin_type())) {
				ToastUtil.showMessage("微信登录无法修改密码");
				return;
			}
			PersonalInfoModActivity.startModify(this, "修改密码","password",user.password);
		} else if(v.getId() == R.id.rl_wechat) {
			PersonalInfoModActivity.startModify(this, "修改微信","wechat",user.wechat);
		} else if(v.getId() == R.id.rl_sex) {
			// Sex is sent as text, for example 1 becomes "1"; the edit screen reads the actual
			// value from the current user again.
			PersonalInfoModActivity.startModify(this, "修改性别","sex",user.getSex()+"");
		} else if(v.getId() == R.id.rl_address) {
			PersonalInfoModActivity.startModify(this, "修改地址","address",user.address);
		} else if(v.getId() == R.id.rl_qa) {
			// The security-question row uses modType "answer" and passes the stored answer, which
			// the edit screen puts in its answer field.
			PersonalInfoModActivity.startModify(this, "修改安全问题","answer",user.getAnswer());
		} else if(v.getId() == R.id.btn_del_account){
			// The dialog only gathers texts and listeners; both the cancel and the confirm
			// listener receive this activity.
			MessageDialog dialog = new MessageDialog(this);
			dialog.title = "注销账号";
			dialog.message = "注销账号后无法重新找回，跟账号相关的所有用户信息将被从服务器删除，确定注销账号吗？";
			DeleteAccountCancelListener cancelListener = new DeleteAccountCancelListener(this);
			dialog.negativeText = "取消";
			dialog.negativeListener = cancelListener;
			DeleteAccountConfirmListener confirmListener = new DeleteAccountConfirmListener(this);
			dialog.positiveText = "确定";
			dialog.positiveListener = confirmListener;
			dialog.show();
		}
	}




	// Crops the picked image, then uploads the cropped file as the new head image
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Step one: UCropActivity crops the picked image URI into cropImageFile as a square of at
		// most 300 by 300 pixels, saved as JPEG at quality 100.
		if (requestCode == initialRequest && resultCode == RESULT_OK) {
			Uri pickedImageUri = data.getData();
			Bundle options = new Bundle();
			options.putInt(
					"com.yalantis.ucrop.ToolbarColor",
					getResources().getColor(R.color.colorPrimary));
			options.putInt(
					"com.yalantis.ucrop.StatusBarColor",
					getResources().getColor(R.color.colorPrimaryDark));
			options.putBoolean("com.yalantis.ucrop.HideBottomControls", true);
			options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
			options.putInt("com.yalantis.ucrop.CompressionQuality", 100);
			Uri outputUri = Uri.fromFile(cropImageFile);
			Bundle args = new Bundle();
			args.putParcelable("com.yalantis.ucrop.InputUri", pickedImageUri);
			args.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
			args.putFloat("com.yalantis.ucrop.AspectRatioX", 1);
			args.putFloat("com.yalantis.ucrop.AspectRatioY", 1);
			args.putInt("com.yalantis.ucrop.MaxSizeX", 300);
			args.putInt("com.yalantis.ucrop.MaxSizeY", 300);

			// The styling options are merged into the same bundle, so UCropActivity gets all its
			// settings from one Intent.
			args.putAll(options);

			Intent intent = new Intent();
			Intent setDataIntent = intent.setClass(activity, UCropActivity.class);
			setDataIntent.putExtras(args);
			// Started with request code 69, which the second branch below matches.
			activity.startActivityForResult(setDataIntent, 69);

		} else if (requestCode == 69 && resultCode == RESULT_OK) {
			// Step two: uCrop reports where it wrote the image. Only that the URI is present is
			// checked; the upload reads cropImageFile, the same path set as OutputUri above.
			final Uri resultUri = data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
			if (resultUri != null) {
				resultUri.getEncodedPath();
				UserApi api = new UserApi();
				File file = cropImageFile;
				String fileName = file.getName();
				HeadUploadCallback callback = new HeadUploadCallback(this);
				// Multipart request: the cropped file goes under head_img with its own file name,
				// and user_id is read from the current user at upload time.
				ApiRequest request = ApiRequest.create("https://api.example/user/uploadHeadimg");
				request.addFile("head_img", file, fileName);
				request.addParam("user_id", String.valueOf(AppUtils.getCurrentUser().id));
				request.build();
				// Sent with ApiErrorHandler and HeadUploadHandler; the latter wraps a callback
				// that was given this activity.
				api.request(request, new ApiErrorHandler(api), new HeadUploadHandler(api, callback));
			} else {
				// Duration 0 is Toast.LENGTH_SHORT; shown when uCrop returned no output URI.
				Toast.makeText(activity, "无法剪切选择图片", 0).show();
			}
		}
	}


}
