/*
 * Binds a phone number through PhoneLoginRepository using a parameter map and shows the resulting
 * bean on the PhoneLoginView.
 */
package app.login.presenter;

import app.mvp.BasePresenter;
import app.login.PhoneLoginListener;
import app.login.PhoneLoginRepository;
import app.login.PhoneLoginView;

import com.ximalaya.preschoolmathematics.android.bean.PhoneLoginBean;

import java.util.HashMap;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginView> {

    public PhoneLoginRepository model = new PhoneLoginRepository();

    public void login(HashMap<String, Object> params){
        model.bindPhone(params, new PhoneLoginListener() {
            @Override
            public void onLoaded(PhoneLoginBean bean) {
                // If the view is gone when the result arrives, the bean is dropped without any log
                // line.
                if(null == view){
                    return;
                }
                view.showPhoneLogin(bean);
            }

        });
    }
}
