/*
 * Lets the user search by typing a term, tapping a fixed hot word or tapping a stored history
 * term; each path opens SearchDetialActivity with the term as the name extra. Typed and hot-word
 * terms are added to a string set in the searchHistory preferences file. initFlowLayout rebuilds
 * both tag rows from the hard-coded word list and that stored set. It runs in onCreate, again in
 * onResume and after the history is cleared, so the history row matches the stored set whenever
 * the screen is shown.
 */
package com.solvofen.ZeroRentPlatform.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvofen.ZeroRentPlatform.R;
import com.solvofen.ZeroRentPlatform.adapter.FlowLayoutAdapter;
import com.solvofen.ZeroRentPlatform.base.BaseActivity;
import com.solvofen.ZeroRentPlatform.untils.StatusBarUtil;
import com.solvofen.ZeroRentPlatform.untils.ToastUtils;
import com.solvofen.ZeroRentPlatform.widght.BaseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 搜索页
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.id_flowlayout2)
    TagFlowLayout tagFlowLayout2;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.layoutHistoryContainer)
    LinearLayout layoutHistoryContainer;
    @BindView(R.id.rvSearch)
    RecyclerView rcSearch;
    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;

    /**
     * Opened in onCreate. editor is one Editor reused for every write, and each write is followed
     * by apply.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        hideTitle();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);

        //获取SharedPreferences对象
        sharedPreferences = getSharedPreferences("searchHistory", MODE_PRIVATE);// 在一个单独的文件中存取键值对
        editor = sharedPreferences.edit();


        initFlowLayout();
    }

    private void initFlowLayout() {
        // The hot words are fixed in code and shown in this order.
        List<String> hotWords = new ArrayList<>();
        hotWords.add("iPhone14");
        hotWords.add("苹果手表");
        hotWords.add("华为 MATE 60");
        hotWords.add("苹果耳机");
        hotWords.add("华为 MATE 50");
        hotWords.add("苹果平板");

        FlowLayoutAdapter flowLayoutAdapter = new FlowLayoutAdapter(hotWords);
        tagFlowLayout.setAdapter(flowLayoutAdapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String item = flowLayoutAdapter.getItem(position);
                addSearch(item);
                startActivity(new Intent(SearchActivity.this, SearchDetialActivity.class).putExtra("name", item));
                return false;
            }
        });

        // The history comes from a Set, so each term appears once and the order of the tags is not
        // the order in which terms were searched.
        Set<String> historySet = sharedPreferences.getStringSet("searchHistory", new HashSet<>());
        // getStringSet returns the supplied empty set when the key is absent, so a first launch
        // shows an empty history row.
        if (historySet != null) {
            List<String> historyList = new ArrayList<>(historySet);
            FlowLayoutAdapter flowLayoutAdapter2 = new FlowLayoutAdapter(historyList);
            tagFlowLayout2.setAdapter(flowLayoutAdapter2);
            tagFlowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String item = flowLayoutAdapter2.getItem(position);
                    // A history tap only opens the detail screen; the term is already in the
                    // stored set.
                    startActivity(new Intent(SearchActivity.this, SearchDetialActivity.class).putExtra("name", item));
                    return false;
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (sharedPreferences == null) {
            sharedPreferences = getSharedPreferences("SearchHistory", MODE_PRIVATE);// 在一个单独的文件中存取键值对
            editor = sharedPreferences.edit();
        }
        // Rebuilds both rows so terms added by searches made before leaving the screen appear when
        // the user comes back.
        initFlowLayout();
    }

    @OnClick({R.id.ivBack, R.id.tvSearch, 2131231164, R.id.historyDel})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.historyDel:
                showDelDialog();
                break;
            case R.id.tvSearch:

                // Only an empty field is rejected. The text is neither trimmed nor checked for
                // blanks, so "  " is stored and searched like any other term.
                if (etSearch.getText().toString().isEmpty()) {
                    ToastUtils.SingleToastUtil(this, "输入内容不能为空");
                    return;
                }
                String editStr = etSearch.getText().toString();
                addSearch(editStr);
                startActivity(new Intent(this, SearchDetialActivity.class).putExtra("name", editStr));
                break;
        }
    }

    /**
     * Only the sure button writes: it stores an empty set under searchHistory and rebuilds the
     * rows, which empties the history row. Cancel, or a touch outside the dialog, just closes it.
     */
    private void showDelDialog() {
        Dialog dialog = BaseDialog.showCenterDialog(this, R.layout.dialog_delete);
        dialog.setCanceledOnTouchOutside(true);

        dialog.findViewById(R.id.sure).setOnClickListener(v -> {
            editor.putStringSet("searchHistory", new HashSet<>());//清除搜索历史
            editor.apply();
            initFlowLayout();
            dialog.dismiss();
        });
        dialog.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void addSearch(String editStr) {
        // 复制一份再修改，直接修改返回的集合不会被写入文件
        Set<String> history = new HashSet<>(sharedPreferences.getStringSet("searchHistory", new HashSet<>()));
        // Adding a term that is already present leaves the set unchanged, so repeated searches are
        // stored once.
        history.add(editStr);
        editor.putStringSet("searchHistory", history);
        // apply writes the file in the background, but the in-memory preferences change at once,
        // so the next initFlowLayout reads the new term.
        editor.apply();
    }
}
