/*
 * Keeps one process-wide, ordered list of activities in which the last one pushed counts as the
 * top. Callers push and remove activities themselves, and the finish methods walk the list from
 * the end, removing and finishing each activity.
 */
package com.drabevo.jcairlines.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

  private final static String TAG = ActivityStack.class.getSimpleName();

  private static ActivityStack instance = null;
  private static List<Activity> activities = new LinkedList<>();

  private ActivityStack() {

  }

  /**
   * Lazily builds the single instance with double-checked locking. The list itself is static, so
   * every instance shares it.
   */
  public static ActivityStack getInstance() {
    if (instance == null) {
      synchronized (ActivityStack.class) {
        if (instance == null) {
          instance = new ActivityStack();
        }
      }
    }
    return instance;
  }

  public int size() {
    return activities.size();
  }

  public synchronized Activity getTopActivity() {
    if (size() > 0) {
      // Returns the last pushed activity, or null when the list is empty.
      return activities.get(size() - 1);
    } else {
      return null;
    }
  }

  public synchronized void push(Activity a) {
    activities.add(a);
  }

  public synchronized void remove(Activity a) {
    if (activities.contains(a)) {
      activities.remove(a);
    }
  }

  /** 弹出所有activity */
  public synchronized void finishAll() {
    // Works from the top down, re-reading the size after each removal until the list is empty.
    int count = activities.size() - 1;
    while (count > -1) {
      final Activity a = activities.get(count);
      remove(a);
      a.finish();
      count = activities.size() - 1;
    }
  }

  /** 除了栈顶以外的都被弹出 */
  public synchronized void finishAllExceptTop() {
    // Always takes the second-to-last index, so the top is never touched. With [A, B, C]: B goes,
    // then A, leaving [C]. Zero or one entries skip the loop.
    int count = activities.size() - 2;
    while (count > -1) {
      final Activity a = activities.get(count);
      remove(a);
      a.finish();
      count = activities.size() - 1 - 1;
    }
  }
}
