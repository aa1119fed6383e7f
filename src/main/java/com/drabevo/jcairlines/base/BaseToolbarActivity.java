/*
 * Activity base that, when initToolbar is called, installs the bound Toolbar as the support action
 * bar. It then builds a ToolbarHelper and raises the app bar's elevation. The helper controls the
 * action bar's home-as-up setting and holds a default and a current title that it applies on
 * request. A home press is routed to onBackPressed.
 */
package com.drabevo.jcairlines.base;

import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.drabevo.jcairlines.R;

public abstract class BaseToolbarActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  protected Toolbar mToolbar;
  @BindView(R.id.app_bar_layout)
  protected AppBarLayout mAppBarLayout;

  protected ToolbarHelper toolbarHelper;

  @Override
  protected void initToolbar() {
    setupToolbar();
  }

  protected void setupToolbar() {
    // If either view is missing, toolbarHelper stays null. enableHomeAsUp tolerates that, but
    // setAppBarAlpha and setAppBarVisible dereference mAppBarLayout directly.
    if(mToolbar!=null && mAppBarLayout!=null){
      setSupportActionBar(mToolbar);
      // The helper must be built after setSupportActionBar, because it reads getSupportActionBar
      // when it is constructed.
      toolbarHelper = createToolbarHelper();
      toolbarHelper.setup();
      // View.setElevation exists only from API 21, so older devices keep the default.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        mAppBarLayout.setElevation(6.6f);
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The action bar's home/up button acts as back and consumes the click.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  protected void enableHomeAsUp(){
    if (toolbarHelper !=null){
      toolbarHelper.setHomeAsUpEnabled(true);
    }
  }

  protected void setAppBarAlpha(float alpha){
    mAppBarLayout.setAlpha(alpha);
  }

  protected void setAppBarVisible(boolean visible){
    if(visible){
      mAppBarLayout.setVisibility(View.VISIBLE);
    }else{
      mAppBarLayout.setVisibility(View.GONE);
    }
  }

  /**
   * Subclasses can override this to supply their own helper.
   */
  public ToolbarHelper createToolbarHelper() {
    return new ToolbarHelper();
  }

  public class ToolbarHelper {

    /**
     * Captured once when the helper is constructed, and may be null if no support action bar was
     * set.
     */
    private final ActionBar actionBar = getSupportActionBar();
    public CharSequence defaultTitle;
    public CharSequence currentTitle;

    public void setup() {
      if (actionBar!=null) {
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        // Both titles start as the activity title. The setters below only store values, and a
        // title shows up only after applyCurrentTitle or applyDefaultTitle.
        currentTitle = defaultTitle = getTitle();
      }
    }

    public void applyCurrentTitle() {
      if (actionBar!=null) {
        actionBar.setTitle(currentTitle);
      }
    }

    public void applyDefaultTitle() {
      if (actionBar!=null) {
        actionBar.setTitle(defaultTitle);
      }
    }

    public void setCurrentTitle(final CharSequence title) {
      currentTitle = title;
    }

    public void setDefaultTitle(final CharSequence title) {
      defaultTitle = title;
    }

    public void setHomeAsUpEnabled(final boolean homeAsUp) {
      if (actionBar!=null) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
      }
    }

  }
}
