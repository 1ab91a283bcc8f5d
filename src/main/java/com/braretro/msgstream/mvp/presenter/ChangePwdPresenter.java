/*
 * Checks the three password fields of the change-password view in a fixed order and stops at the
 * first problem with a message. It then sends the user id and both passwords, MD5-hashed, through
 * DataManager and shows the server's message. The request is tied to the presenter by
 * addSubscription and runs on the schedulers that RxUtils.applySchedulers sets.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.ChangePwdContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.http.response.HttpResponse;
import com.braretro.msgstream.util.MD5Utils;
import com.braretro.msgstream.util.RxUtils;
import com.braretro.msgstream.util.StringUtils;
import com.braretro.msgstream.widget.SimpleSubscriber;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdPresenter extends BasePresenterImpl<ChangePwdContract.View> implements ChangePwdContract.Presenter {
    private DataManager dataManager;

    public ChangePwdPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void changePwd() {
        // Each check shows one message and returns, so only the first problem found is reported
        // and no request goes out.
        if (StringUtils.isEmpty(view.getOldPwd())) {
            view.showMessage("请输入原密码");
            return;
        } else if (StringUtils.isEmpty(view.getNewPwd())) {
            view.showMessage("请输入新密码");
            return;
        } else if (view.getNewPwd().length() < 6 || view.getNewPwd().length() > 12) {
            view.showMessage("请输入6-12位新密码");
            return;
        } else if (StringUtils.isEmpty(view.getConfirmPwd())) {
            view.showMessage("请确认新密码");
            return;
        } else if (!view.getNewPwd().equals(view.getConfirmPwd())) {
            view.showMessage("两次输入的密码不一致");
            return;
        }
        // The request is built only after every check has passed.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", dataManager.getUserID());
        // Only the hashes go into the map; the plain passwords are never put in it.
        map.put("oldpwd", MD5Utils.md5(view.getOldPwd()));
        map.put("newpwd", MD5Utils.md5(view.getNewPwd()));
        map.put("_token", "YOUR_API_TOKEN");
        // The answer's message is shown whatever its code, a refusal included
        addSubscription(dataManager.changePwd(map)
                .compose(RxUtils.applySchedulers())
                .subscribeWith(new SimpleSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        // The cast relies on changePwd emitting an HttpResponse, since this chain
                        // has no handleResult step to unwrap it.
                        view.showChangePwdResult(((HttpResponse) o).getMsg());
                    }
                }));
    }
}
