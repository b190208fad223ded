/*
 * Inflates a layout that has one text view straight into a container supplied by the caller, and
 * that container then serves as the binding's root. A parent is always required because the only
 * inflate takes one. bind finds the text view under whatever root it is given.
 */
package com.fenronia.android.gongwen.module.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import unnamed.IdConstants;
import com.fenronia.android.gongwen.module.pay.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * R.layout.gongwen_pay_vip_sale_rule_text_view
 */
public final class GongwenPayVipSaleRuleTextViewBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final TextView ruleText;

  public GongwenPayVipSaleRuleTextViewBinding(@NonNull View root, @NonNull TextView ruleText) {
    this.root = root;
    this.ruleText = ruleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static GongwenPayVipSaleRuleTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null at runtime, so this check rejects it with a message
    // naming parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This form of inflate attaches the layout's content to parent; its return value is ignored
    // and bind is called on parent, so root is the container rather than a new view.
    inflater.inflate(R.layout.gongwen_pay_vip_sale_rule_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static GongwenPayVipSaleRuleTextViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inline so that it is already set when the break leads to the message
      // lookup.
      TextView ruleText = (TextView) ViewBindings.findChildViewById(rootView, id = IdConstants.rule_text);
      if (ruleText == null) {
        break missingId;
      }

      return new GongwenPayVipSaleRuleTextViewBinding(rootView, ruleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
