package com.netease.nim.yunduo.ui.share;

import com.netease.nim.yunduo.base.BaseInf;

/**
 * The share sheet keeps nothing between requests: each reply goes straight to the view.
 */
public class UmShareContractModel implements BaseInf.BaseModel {
}
