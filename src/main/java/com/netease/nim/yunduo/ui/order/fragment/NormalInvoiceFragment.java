/*
 * An empty Fragment subclass that adds no views, state or behavior of its own.
 */
package com.netease.nim.yunduo.ui.order.fragment;

import androidx.fragment.app.Fragment;

public class NormalInvoiceFragment extends Fragment {
}
