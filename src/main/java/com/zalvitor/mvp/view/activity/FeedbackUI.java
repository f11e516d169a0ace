/*
 * Collects feedback text, shows a live character count, and submits the text through the presenter
 * once its length checks pass. On success the input is cleared, and the text watcher then resets
 * the counter.
 */
package com.zalvitor.mvp.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvitor.R;
import com.zalvitor.mvp.base.BaseMvpActivity;
import com.zalvitor.mvp.contract.FeedbackContract;
import com.zalvitor.mvp.presenter.FeedbackPresenter;
import com.zalvitor.mvp.task.FeedbackTask;
import com.zalvitor.utils.EditUtils;
import com.zalvitor.utils.ToastUtils;

public class FeedbackUI extends BaseMvpActivity<FeedbackPresenter, FeedbackTask> implements FeedbackContract.View {

    @BindView(R.id.edt_content)
    EditText mEdtContent;

    @BindView(R.id.tv_count)
    TextView mTvCount;

    @OnClick(R.id.btn_submit)
    public void click(View view) {
        String content = EditUtils.getEditTextContent(mEdtContent);

        // Checks run in order: empty, then under 10 characters, then over 200. For example, a
        // 5-character entry gets only the too-short message, and an entry of 10 to 200 characters
        // is submitted.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showMsg("问题或意见不能为空");
        } else if(content.length()<10){
            ToastUtils.showMsg("问题或意见不能过短");
        }else if(content.length()>200){
            ToastUtils.showMsg("问题或意见不能过长");
        } else {
            mPresenter.submitFeedBack(content);
        }
    }

    @Override
    protected String getToolBarTitle() {
        return "意见反馈";
    }

    @Override
    protected View getContentView(Bundle savedInstanceState) {
        View view = getLayoutId(R.layout.activity_feedback);
        ButterKnife.bind(this, view);
        //输入字数检测
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are not counted. The 200
                // in the label matches the upper bound checked on submit.
                int count = s.toString().trim().length();
                mTvCount.setText(count + " / 200");
            }
        });
        return view;
    }

    @Override
    public void feedBackSuccess() {
        ToastUtils.showMsg("提交成功");
        // Clearing the editable fires afterTextChanged, which sets the counter back to "0 / 200".
        mEdtContent.getEditableText().clear();
    }

    @Override
    public void feedBackFail() {

    }
}
