/*
 * Shows one lesson's daily study report and builds a share card from the same data. initViews
 * starts a chain of three requests: user info, then the avatar bitmap, then the lesson report. The
 * chain reaches the report only when the launching intent carries a bundle, and the report fills
 * both the visible report views and the mClShare card. Sharing or saving renders mClShare to a
 * bitmap, so the report must have loaded for the card to hold data. A share-success String event
 * on EventBus sends a one-time share report when the lesson is not yet marked shared, then hides
 * the share controls.
 */
package com.ximalaya.preschoolmathematics.android.view.activity.year;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.coorchice.library.SuperTextView;
import com.gyf.immersionbar.BarHide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ximalaya.preschoolmathematics.android.R;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.base.BaseNewActivity;
import com.ximalaya.preschoolmathematics.android.bean.GetCodeBean;
import com.ximalaya.preschoolmathematics.android.bean.StudyReportDayBean;
import com.ximalaya.preschoolmathematics.android.bean.UserMineBean;
import app.config.Constants;
import com.ximalaya.preschoolmathematics.android.network.JsonCallback;
import com.ximalaya.preschoolmathematics.android.network.LzyResponse;
import app.util.ClickUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import app.util.WeChatShare;
import app.util.image.ImageLoader;
import risk.verify.ScreenUtils;
import com.ximalaya.preschoolmathematics.android.view.dialog.PermissionDialog;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements CustomAdapt so AndroidAutoSize scales this screen by the width settings below instead
 * of the app-wide defaults.
 */
public class StudyDayActivity extends BaseNewActivity implements CustomAdapt {

	@BindView( R.id.stv_bg )
	public SuperTextView mStvBg;
	@BindView( R.id.tv_title )
	public TextView      mTvTitle;
	@BindView( R.id.iv_head )
	public ImageView     mIvHead;
	@BindView( R.id.tv_study_tip )
	public TextView      mTvStudyTip;
	@BindView( R.id.tv_study_number )
	public TextView      mTvStudyNumber;
	@BindView( R.id.stv_cent_tip )
	public SuperTextView mStvCentTip;
	@BindView( R.id.tv_study_time )
	public TextView      mTvStudyTime;
	@BindView( R.id.tv_practice )
	public TextView      mTvPractice;
	@BindView( R.id.stv_bottom_bg )
	public SuperTextView mStvBottomBg;
	@BindView( R.id.tv_know_tip )
	public TextView      mTvKnowTip;
	@BindView( R.id.tv_this_know )
	public TextView      mTvThisKnow;
	@BindView( R.id.tv_this_ability )
	public TextView      mTvThisAbility;
	@BindView( R.id.iv_icon )
	public ImageView     mIvIcon;
	@BindView( R.id.stv_share_no_gold )
	public SuperTextView mStvShareNoGold;
	@BindView( R.id.stv_share_gold )
	public SuperTextView mStvShareGold;
	@BindView( R.id.tv_gold_number )
	public TextView      mTvGoldNumber;
	@BindView( R.id.iv_glod )
	public ImageView     mIvGlod;
	@BindView( R.id.tv_share_title )
	public TextView      mTvShareTitle;
	@BindView( R.id.tv_share_name )
	public TextView      mTvShareName;
	@BindView( R.id.iv_share_head )
	public RoundedImageView mIvShareHead;
	@BindView( R.id.iv_share_code )
	public ImageView        mIvShareCode;
	@BindView( R.id.tv_share_first )
	public TextView         mTvShareFirst;
	@BindView( R.id.tv_share_second )
	public TextView         mTvShareSecond;
	@BindView( R.id.cl_share )
	public RelativeLayout   mClShare;
	@BindView( R.id.tv_share_2 )
	public TextView         mTvShare2;
	@BindView( R.id.tv_share_1 )
	public TextView         mTvShare1;
	@BindView( R.id.tv_share_3 )
	public TextView         mTvShare3;
	@BindView( R.id.riv_lesson_img )
	public RoundedImageView mRivLessonImg;
	@BindView( R.id.iv_share_report )
	public ImageView        mShareReport;

	/**
	 * Taken from the report response, so it stays null until loadStudyReport succeeds.
	 */
	public String qrCodeUrl;

	/**
	 * Server flag copied from the report. At 1, the lesson counts as shared and refreshOrder skips
	 * the share report and gold animation. It stays 0 until the report arrives.
	 */
	public int shared = 0;
	/**
	 * Read from the intent bundle key LessonId in loadShareHead. Without the bundle it stays 0 and
	 * no report is requested.
	 */
	public int lessonId;
	/**
	 * Avatar drawn into the share card. It first gets a bundled image chosen by the first baby's
	 * age field, then the downloaded head image if that request returns a body. It stays null if
	 * neither happens.
	 */
	public Bitmap headBitmap;
	/**
	 * Null when the profile request fails; the share card name is then empty.
	 */
	public UserMineBean userInfo;

	@Override
	public void initStatusBar( ) {
		super.initStatusBar( );

		// FLAG_HIDE_BAR hides both the status bar and the navigation bar for a full-screen card.
		statusBar.hideBar( BarHide.FLAG_HIDE_BAR ).init( );
	}

	@Override
	public int getLayoutId( ) {
		return R.layout.activity_study_day;
	}

	@Override
	public boolean isBaseOnWidth( ) {
		return true;
	}

	/**
	 * With isBaseOnWidth true, AutoSize treats the screen width as 765 design dp and scales every
	 * layout dimension from that.
	 */
	@Override
	public float getSizeInDp( ) {
		return 765;
	}

	@Override
	public void onCreate( @Nullable Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		ButterKnife.bind( this );
	}

	/**
	 * Both share buttons act the same way and differ only in the reward views beside them. The
	 * result of a share arrives later as an EventBus event handled in refreshOrder, not here.
	 */
	@OnClick( { R.id.stv_share_no_gold, R.id.stv_share_gold, R.id.stv_down } )
	public void onViewClicked( View view ) {
		switch ( view.getId( ) ) {
			case R.id.stv_share_no_gold:
			case R.id.stv_share_gold:

				BaseApplication.sessionKey = "StudyWeekActivity";

				// The card is rendered from its current view state, so whatever loadStudyReport
				// has filled in so far is what gets shared.
				WeChatShare.shareImage( this, 1, ImageUtils.view2Bitmap( mClShare ) );
				break;
			case R.id.stv_down:
				saveShareImage( );
				break;
		}
	}

	/**
	 * @param view 隐藏指定view
	 */
	private void gone( View ... view ) {
		// Every argument must be non-null, since each one is dereferenced.
		for ( View value : view ) {
			value.setVisibility( View.GONE );
		}
	}

	@Override
	public void initViews( ) {
		BaseApplication.sessionKey = "StudyWeekActivity";

		// Without WeChat nothing can be shared, so the share buttons and the gold reward indicator
		// are hidden up front.
		if ( !ClickUtils.isWeChatInstalled( this ) ) {
			gone( mStvShareNoGold, mStvShareGold, mTvGoldNumber, mIvGlod );
		}

		if ( ! EventBus.getDefault( ).isRegistered( this ) ) {//解决EventBus重复注册问题
			EventBus.getDefault( ).register( this );
		}

		// This activity is registered first, so refreshOrder also receives this event and ignores
		// it, since it only acts on SHARE_SUCCESS.
		EventBus.getDefault( ).post( Constants.STUDY_REPORT_OPENED );

		// Starts the request chain: loadUserInfo, then loadShareHead, then loadStudyReport.
		loadUserInfo( );
	}

	/**
	 * Runs on the main thread so it can touch views. Priority 99 puts it ahead of lower-priority
	 * subscribers on the same delivery thread.
	 */
	@Subscribe( threadMode = ThreadMode.MAIN, priority = 99 )
	public void refreshOrder( String key ) {
		if ( key.equals( Constants.SHARE_SUCCESS ) ) {
			// Grants the reward only for a lesson the server has not marked shared; shared comes
			// from the last report response.
			if ( shared == 0 ) {
				postShareReport( );
				Animation animation = AnimationUtils.loadAnimation( this, R.anim.up );
				mTvGoldNumber.startAnimation( animation );
				mIvGlod.startAnimation( animation );
			}
			// The 1000 ms delay lets the reward animation play before the views vanish. The hide
			// happens whether or not the reward branch ran.
			new Handler( ).postDelayed( new Runnable( ) {
				@Override
				public void run( ) {
					gone( mStvShareNoGold, mStvShareGold, mTvGoldNumber, mIvGlod );
				}
			}, 1000 );
		}

	}

	/**
	 * Both success and error continue to loadShareHead, so the report still loads when the profile
	 * fails. A success with a null body stops the chain.
	 */
	public void loadUserInfo( ) {
		OkGo.<LzyResponse<UserMineBean>>get( "https://m.mathapp.example/math-thinking/api/user/myInfo" ).tag( this ).execute( new JsonCallback<LzyResponse<UserMineBean>>( ) {
			@Override
			public void onSuccess( Response<LzyResponse<UserMineBean>> response ) {
				if ( response.body( ) != null ) {
					userInfo = response.body( ).data;
					if ( ObjectUtils.isNotEmpty( response.body( ).data.getBabyDocumens( ) ) ) {
						// The bundled default avatar depends only on whether the first baby's age
						// field is 0. A downloaded head image later replaces it.
						if ( response.body( ).data.getBabyDocumens( ).get( 0 ).getAge( ) == 0 ) {
							headBitmap = BitmapFactory.decodeResource( getResources( ), R.mipmap.ic_baby_boy_new );
						} else {
							headBitmap = BitmapFactory.decodeResource( getResources( ), R.mipmap.ic_baby_girl_new );
						}
					}
					//加载头像
					loadShareHead( );
				}

			}

			@Override
			public void onError( Response<LzyResponse<UserMineBean>> response ) {
				super.onError( response );
				//加载头像
				loadShareHead( );
			}
		} );
	}

	public final void loadShareHead( ) {
		// Downloads the bitmap at the URL stored under the preferences key head. Both outcomes go
		// on to read the bundle and load the report, so a missing avatar does not block it.
		OkGo.<Bitmap>get( SPUtils.getInstance( ).getString( "head" ) ).tag( this ).execute( new BitmapCallback( ) {

			@Override
			public void onSuccess( Response<Bitmap> response ) {
				if ( response.body( ) != null ) {
					headBitmap = response.body( );
				}

				Bundle extra = getIntent( ).getBundleExtra( Constants.BUNDLE_KEY );
				if ( extra != null ) {
					lessonId = extra.getInt( "LessonId" );
					loadStudyReport( );
				}
			}

			@Override
			public void onError( Response<Bitmap> response ) {
				super.onError( response );

				Bundle extra = getIntent( ).getBundleExtra( Constants.BUNDLE_KEY );
				if ( extra != null ) {
					lessonId = extra.getInt( "LessonId" );
					loadStudyReport( );
				}
			}
		} );
	}

	@SuppressLint( "SetTextI18n" )
	public void loadStudyReport( ) {
		// lessonId is appended as a query parameter, so it must be set before this call;
		// loadShareHead does that.
		OkGo.<LzyResponse<StudyReportDayBean>>get( "https://m.mathapp.example/math-thinking/api/annual/studyLog/report?lessonId=" + lessonId ).tag( this )
						.execute( new JsonCallback<LzyResponse<StudyReportDayBean>>( ) {
							@Override
							public void onSuccess( Response<LzyResponse<StudyReportDayBean>> response ) {
								if ( response.body( ) != null ) {
									if ( response.body( ).data != null ) {

										mTvThisKnow.setText( response.body( ).data.getKnowledge( ) );
										mTvThisAbility.setText( response.body( ).data.getAbility( ) );

										ImageLoader.load( response.body( ).data.getLessonImg( ), mRivLessonImg );

										qrCodeUrl = response.body( ).data.getQrCodeUrl( );

										// Appending an empty string makes the numbers into text.
										// Passing an int to setText would be taken as a string
										// resource id.
										mTvStudyTime.setText( response.body( ).data.getTimes( ) +
														""
										);
										mTvStudyNumber.setText( response.body( ).data.getLessonCount( ) +
														""
										);
										mTvPractice.setText( response.body( ).data.getPracticeCount( ) +
														""
										);

										qrCodeUrl = response.body( ).data.getQrCodeUrl( );

										String shareInfo = "听我家【" + response.body( ).data.getBabyName( ) + "】学员给你讲道题";
										if ( StringUtils.isEmpty( response.body( ).data
																		.getBabyName( ) ) ) {//判断宝贝名字是否为空
											shareInfo =
															"听我家" + "学员" + "给你讲道题";
										}

										shared = response.body( ).data.getShared( );
										// When already shared, both share buttons and the reward
										// indicator go. Otherwise only the no-gold button goes,
										// leaving the gold button and its reward.
										if ( response.body( ).data.getShared( ) == 1 ) {
											gone( mStvShareNoGold, mStvShareGold, mTvGoldNumber, mIvGlod );
										} else {
											gone( mStvShareNoGold );
										}

										mTvTitle.setText( response.body( ).data.getLessonName( ) +
														""
										);

										//加载分享的信息
										String name = "";
										// The first baby's name takes precedence over the account
										// nickname. The name stays empty if the profile never
										// loaded.
										if ( userInfo != null ) {
											if ( ObjectUtils.isNotEmpty( userInfo.getBabyDocumens( ) ) ) {
												name = userInfo.getBabyDocumens( ).get( 0 ).getName( );
											} else {
												name = userInfo.getNickname( );
											}
										}
										mTvShareName.setText( name + "" );
										// Share texts are copied from the visible views just
										// filled, so card and report show identical strings.
										mTvShareFirst.setText( mTvThisKnow.getText( ).toString( ) + "" );
										mTvShareSecond.setText( mTvThisAbility.getText( ).toString( ) );
										mTvShareTitle.setText( mTvTitle.getText( ).toString( ) );

										// Uses whichever avatar the earlier chain left. It is null
										// if both the profile and the head download gave none.
										ImageLoader.load( headBitmap, mIvShareHead );

										//时间和次数
										String time = mTvStudyTime.getText( ).toString( ) + "分钟";
										String number = mTvStudyNumber.getText( ).toString( ) + "节";

										SpannableString spanTime = new SpannableString( time );
										// For a time of 15, the text is 15 plus the two-character
										// suffix, length 4. The color and size spans cover indices
										// 2 to 4, the suffix only.
										spanTime.setSpan( new ForegroundColorSpan( Color.parseColor( "#333333" ) ), time.length( ) -
														2, time.length( ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

										spanTime.setSpan(
														new AbsoluteSizeSpan( ScreenUtils.dp2px( getActivity( ), 3 ), true ),
														time.length( ) - 2,
														time.length( ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

										mTvShare1.setText( spanTime );

										SpannableString spanNumber = new SpannableString( number );

										// The one-character suffix gets the span: for 3 lessons
										// the text has length 2 and the span covers index 1 to 2.
										spanNumber.setSpan( new ForegroundColorSpan( Color.parseColor( "#333333" ) ), number.length( ) -
														1, number.length( ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

										spanNumber.setSpan(
														new AbsoluteSizeSpan( ScreenUtils.dp2px( getActivity( ), 3 ), true ),
														number.length( ) - 1,
														number.length( ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

										mTvShare2.setText( spanNumber );

										String practice = mTvPractice.getText( ).toString( ) + "题";

										SpannableString spanPractice = new SpannableString( practice );

										// Same one-character suffix styling as the lesson count,
										// applied to the practice count.
										spanPractice.setSpan( new ForegroundColorSpan( Color.parseColor( "#333333" ) ),
														practice.length( ) - 1, practice.length( ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

										spanPractice.setSpan(
														new AbsoluteSizeSpan( ScreenUtils.dp2px( getActivity( ), 3 ), true ),
														practice.length( ) - 1,
														practice.length( ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

										mTvShare3.setText( spanPractice );
									}
								}
							}

							@Override
							public void onError( Response<LzyResponse<StudyReportDayBean>> response ) {
								super.onError( response );
							}
						} );

	}

	public final void saveShareImage( ) {
		// requestEach emits one Permission result for each requested permission; here there is a
		// single result for storage write access.
		new RxPermissions( this ).requestEach( Manifest.permission.WRITE_EXTERNAL_STORAGE ).subscribe( new Consumer<Permission>( ) {
			@Override
			public void accept( Permission permission ) throws Exception {
				if ( permission.granted ) {
					// Saves the same mClShare rendering that the share buttons send, so the saved
					// and shared images match.
					ClickUtils.saveBitmap( StudyDayActivity.this, ImageUtils.view2Bitmap( mClShare ) );

					ToastUtils.showShort( "保存成功，快去分享一下吧！" );
				} else {
					// A denial with the rationale flag false means the system will not ask again,
					// so only this branch offers the settings dialog.
					if ( !permission.shouldShowRequestPermissionRationale ) {
						if ( Manifest.permission.RECORD_AUDIO.equals( permission.name ) ) {
							PermissionDialog dialog = new PermissionDialog( getActivity( ), R.mipmap.ic_dialogmaikefeng );
							dialog.setOnPermissionListener( new PermissionDialog.OnPermissionListener( ) {
								@Override
								public void onPermission( ) {
									// Opens this app's system settings page, where the user can
									// grant the permission by hand.
									PermissionUtils.launchAppDetailsSettings( );
								}
							} );
							dialog.show( );
						}
					}
				}
			}
		} );

	}

	//上报学习日签已分享
	public final void postShareReport( ) {

		// The lessonId is sent as a JSON string value: lessonId 12 gives {"lessonId":"12"}.
		Map<String, String> params = new HashMap<>( );
		params.put( "lessonId", lessonId + "" );
		JSONObject jsonObject = new JSONObject( params );

		// Fired from refreshOrder only while shared is 0. Nothing here sets shared, so the reply
		// does not change local state.
		OkGo.<LzyResponse<GetCodeBean>>post( "https://m.mathapp.example/math-thinking/api/annual/studyLog/shareReport" )
						.upJson( jsonObject )
						.headers( "Content-Type", "application/json" )
						.tag( this )
						.execute( new JsonCallback<LzyResponse<GetCodeBean>>( ) {

							@Override
							public void onSuccess( Response<LzyResponse<GetCodeBean>> response ) {
								response.body( );
							}

							@Override
							public void onError( Response<LzyResponse<GetCodeBean>> response ) {
								super.onError( response );
							}
						} );
	}

}
