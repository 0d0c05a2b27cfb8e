/*
 * Applies the fetchUserShare response to ShareFragment. It stores the record in shareInfo, which
 * unlocks the cash button. It then writes the balance, cashed total, code, rates, counts and list
 * into the fragment's views. Both outcomes dismiss the fragment's loading dialog first.
 */
package app.share;

import app.api.RequestHelper;
import app.common.AppUtils;

import com.privevia.user.api.domain.UserShareDO;

public class ShareInfoCallback implements RequestHelper.Callback<UserShareDO> {

    public final ShareFragment fragment;

    public ShareInfoCallback(ShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(UserShareDO usdo) {
        fragment.loadingDialog.dismiss();
        // A successful call with a null body shows an error toast and leaves earlier data in
        // place.
        if (usdo == null) {
            AppUtils.showToast("系统异常");
        } else {
            fragment.shareInfo = usdo;
            fragment.moneyText.setText(new StringBuilder("￥ ")
                    .append(usdo.getMoney())
                    .toString());

            fragment.moneyCashedText.setText(new StringBuilder("已累计提现 ￥  ")
                    .append(usdo.getMoney_cashed())
                    .append(" 元")
                    .toString());
            fragment.shareCodeText.setText(usdo.share_code);
            // The stored rate is scaled by 100 and suffixed with % for display.
            fragment.shareCodePercentText.setText(usdo.share_code_percent * 100 + "%");
            // Share code values below 1 are shown as a discount: multiplied by 10 and followed by
            // 折, so 0.8 goes in as 0.8 × 10.0. Values of 1 or more are shown as a price.
            if (usdo.getShare_code_money() < 1) {
                String pectString = AppUtils.multiply2(usdo.getShare_code_money(), 10.0) + "折";
                fragment.shareCodeMoneyText.setText(pectString);
            } else {
                fragment.shareCodeMoneyText.setText(new StringBuilder("￥")
                        .append(usdo.getShare_code_money())
                        .toString());
            }
            int shareCount = 0;
            if (usdo.shareList != null) {
                shareCount = usdo.shareList.size();
            }
            fragment.shareCountText.setText(String.valueOf(shareCount));
            // Both counters show the list size, and the total is cashed plus uncashed, so 30
            // cashed and 20 pending sum to 50.
            fragment.sharePayCountText.setText(String.valueOf(shareCount));
            fragment.shareMoneyCountText.setText(String.valueOf(usdo.getMoney_cashed() + usdo.getMoney()));
            fragment.shareListAdapter.setData(usdo.shareList);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        fragment.loadingDialog.dismiss();
        AppUtils.showToast(message);
    }
}
