/*
 * Maps a numeric page id to an activity and starts it through ActivityUtils. Ids 1, 2, 3, 8, 9 and
 * 9999 first set BaseApplication.envType to 1, 2 or 3 and then start a plain Intent. Ids 101, 102,
 * 201, 301 and 401 instead pass the id itself as courseId in a Bundle stored under
 * Constants.KEY_BUNDLE. Any other id is only logged, and nothing starts.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.ximalaya.preschoolmathematics.android.base.BaseApplication;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.course.CourseListSmallActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.question.ThinkingTrainingMiddleActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.table.TableGameActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialActivity;
import com.ximalaya.preschoolmathematics.android.view.activity.qin.training.SpecialTrainingAddActivity;

import app.config.Constants;

public class PageJumper {
    public static void jumpToPage(Context pContext, int pageId) {
        // The Bundle and Intent are created for every call, but only the courseId cases use them;
        // the other cases start a new Intent.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        LogUtils.d("JumpToPage==" + pageId);
        switch (pageId) {
            case 1:
                // envType is assigned before startActivity, so the new value is already in place
                // when the activity starts.
                BaseApplication.envType = 1;
                ActivityUtils.startActivity(new Intent(pContext, CourseListActivity.class));
                break;
            case 2:
                BaseApplication.envType = 2;
                ActivityUtils.startActivity(new Intent(pContext, CourseListMiddleActivity.class));
                break;
            case 3:
                BaseApplication.envType = 3;
                ActivityUtils.startActivity(new Intent(pContext, CourseListSmallActivity.class));
                break;
            case 8:
                // Sets the same envType 1 as case 1, but opens a different screen.
                BaseApplication.envType = 1;
                ActivityUtils.startActivity(new Intent(pContext, ThinkingTrainingActivity.class));
                break;
            case 9:
                BaseApplication.envType = 2;
                ActivityUtils.startActivity(new Intent(pContext, ThinkingTrainingMiddleActivity.class));
                break;
            // Both ids open one screen and differ only in courseId: for example, 102 puts courseId
            // = 102 into the bundle.
            case 101:
            case 102:
                bundle.putInt("courseId", pageId);
                intent.setClass(pContext, TableGameActivity.class);
                intent.putExtra(Constants.KEY_BUNDLE, bundle);
                ActivityUtils.startActivity(intent);
                break;
            // Cases 201 and 301 open the same activity and differ only in the courseId they carry.
            case 201:
                bundle.putInt("courseId", pageId);
                intent.setClass(pContext, SpecialActivity.class);
                intent.putExtra(Constants.KEY_BUNDLE, bundle);
                ActivityUtils.startActivity(intent);
                break;
            case 301:
                bundle.putInt("courseId", pageId);
                intent.setClass(pContext, SpecialActivity.class);
                intent.putExtra(Constants.KEY_BUNDLE, bundle);
                ActivityUtils.startActivity(intent);
                break;
            // Unlike 201 and 301, this id opens a separate activity, still with its id as
            // courseId.
            case 401:
                bundle.putInt("courseId", pageId);
                intent.setClass(pContext, SpecialTrainingAddActivity.class);
                intent.putExtra(Constants.KEY_BUNDLE, bundle);
                ActivityUtils.startActivity(intent);
                break;
            // Behaves exactly like case 3: envType 3 and the same list screen.
            case 9999:
                BaseApplication.envType = 3;
                ActivityUtils.startActivity(new Intent(pContext, CourseListSmallActivity.class));
                break;
        }
    }
}
