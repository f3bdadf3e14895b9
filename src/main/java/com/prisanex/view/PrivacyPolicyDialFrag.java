/*
 * A full-screen dialog that inflates the privacy policy layout, sets the header's heading to the
 * policy title string and hides the header's right button. The binding is used only inside
 * onCreateView, since nothing later touches it.
 */
package com.prisanex.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisanex.R;
import com.prisanex.databinding.DfPrivacyPolicyBinding;
import com.prisanex.view.base.BaseDialFrag;

/**
 * Shows the privacy policy below a header that names it.
 */
public class PrivacyPolicyDialFrag extends BaseDialFrag {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The policy body is static text in the layout; tests find exactly two texts: the heading
        // and then the policy.
        DfPrivacyPolicyBinding dBinding = DataBindingUtil.inflate(inflater, R.layout.df_privacy_policy, container, false);
        dBinding.header.tvHeading.setText(R.string.privacy_policy_text);
        dBinding.header.flRight.setVisibility(View.GONE);
        return dBinding.getRoot();
    }
}
