/*
 * Applies the picker choice of a mobile middle code to MobileSearchActivity, reached through the
 * owning MobileSearchCallback: the chosen string is shown in midCodeText, drawn in black, and
 * stored in midCode.
 */
package app.listener;

import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class MobileMiddleSelectListener implements OnOptionsSelectListener {

    public final List middles;
    public final MobileSearchCallback owner;

    public MobileMiddleSelectListener(MobileSearchCallback owner, List middles) {
        this.owner = owner;
        this.middles = middles;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        owner.activity.midCodeText.setText((CharSequence) middles.get(options1));
        owner.activity.midCodeText.setTextColor(Color.BLACK);
        // Only options1 is used, as an index into middles, whose elements are cast to CharSequence
        // and String and so must be strings.
        owner.activity.midCode = (String) middles.get(options1);
    }
}
