package com.cmcc.wificity.area10088.soft.activity.cost;

import com.cmcc.wificity.area10088.framework.core.activity.BaseFragment;

/** The empty page the business tabs show until the business types have come. */
public class CostFragment extends BaseFragment {
}
