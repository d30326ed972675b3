/*
 * Shows a dialog that lists four fixed options, each an icon and a label. The options are built as
 * maps, and SimpleAdapter binds them to rows. A tap goes through OptionClickListener to whatever
 * OptionSelectedListener is set at that moment, and its position indexes the build order.
 */
package com.evdenia.onetouchlight.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evdenia.onetouchlight.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SettingsDialog extends Dialog {
    /**
     * Package-private so OptionClickListener can read it. It is read on every tap, so it can be
     * set before or after the dialog is shown.
     */
    OptionSelectedListener listener;
    /**
     * Kept for the SimpleAdapter built in onCreate.
     */
    private Context context;
    private ListView optionList;

    public void setListener(OptionSelectedListener listener) {
        this.listener = listener;
    }

    public SettingsDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_dialog_body);
        setTitle("Select Option:");
        optionList = (ListView) findViewById(R.id.ListView_dialogOptions);

        // The from keys and to ids pair by index: item_img fills itemImage, and item_text fills
        // itemText.
        SimpleAdapter simpleAdapter = new SimpleAdapter(this.context,
                buildOptionItems(),
                R.layout.settings_diaog_list_item,
                new String[]{"item_img", "item_text"},
                new int[]{R.id.itemImage, R.id.itemText});
        optionList.setAdapter(simpleAdapter);
        optionList.setOnItemClickListener(new OptionClickListener(this));
    }

    private List<HashMap<String, Object>> buildOptionItems() {
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();

        HashMap<String, Object> item1 = new HashMap<String, Object>();
        // Stored as an Integer resource id, which SimpleAdapter sets on an ImageView as its image
        // resource.
        item1.put("item_img", R.drawable.menu_color);
        item1.put("item_text", "Set Screen Light Color");

        HashMap<String, Object> item2 = new HashMap<String, Object>();
        item2.put("item_img", R.drawable.menu_bright);
        item2.put("item_text", "Set Screen Light Brightness");

        HashMap<String, Object> item3 = new HashMap<String, Object>();
        item3.put("item_img", R.drawable.menu_about);
        item3.put("item_text", "About US");

        HashMap<String, Object> item4 = new HashMap<String, Object>();
        item4.put("item_img", R.drawable.menu_exit);
        item4.put("item_text", "Exit App");
        // Add order fixes the positions the listener receives: 0 is color, 1 is brightness, 2 is
        // About, 3 is exit. Reordering changes what each position means.
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);

        return list;
    }
}
