/*
 * Subclass of FbProgressDialogFragment that adds no fields or behavior of its own.
 */
package com.vallenix.android.dialog;

import com.vallenix.android.common.fragment.dialog.FbProgressDialogFragment;

public class ProgressDialogFragment extends FbProgressDialogFragment {
}
