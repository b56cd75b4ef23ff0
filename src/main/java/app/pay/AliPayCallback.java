/*
 * Implements the Alipay H5PayCallback, pairing the intercepted URL with the shopping-cart AliPayService it
 * was created with; both are final fields.
 */
package app.pay;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;
import com.torlanix.module.shoppingcart.payment.AliPayService;

public final class AliPayCallback implements H5PayCallback {
    public final String url;
    public final AliPayService payService;
    public AliPayCallback(String url, AliPayService payService) {
        this.url = url;
        this.payService = payService;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        payService.onPayResult(url, result);
    }
}
