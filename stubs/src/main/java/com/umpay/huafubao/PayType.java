// Stand-in for the Umpay phone-bill payment SDK: the kind of payment.
package com.umpay.huafubao;

public enum PayType {
	HFB
}
