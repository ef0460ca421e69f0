package com.rennetec.library;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Candidate event with a weight, conditions, optional schedule, repeat interval and delay
 * settings.
 */
public class Event implements Serializable {

  private Offer offer;

  private int id;
  private int weight;
  private List<Condition> conditions = new ArrayList<Condition>();
  private Action action;
  private String label;
  private HashMap<String, String> params;
  private int intervalMinutes = 0;
  private Schedule schedule;
  private String scheduleName;
  private boolean oneTime;
  private boolean bypassDelay;
  private long delayMinutes;
  private String delaySchedule;
  private boolean recurring;
  private long nextTime;


  public Event(int id) {
    this.id = id;
  }

  public int getId() {
    return id;
  }

  /**
   * True when shown less than intervalMinutes ago; 5 minutes blocks for 300000 ms after the last
   * show.
   */
  protected boolean isWithinInterval(Context ctx, long now) {

    long last = getLastShownTime(ctx);
    if ((now - last) < (intervalMinutes * 60000L)) {
      if (ProximityConfig.debug) {
        Log.d("ProximitySDK", "getSatisfiedValue: Event " + id + " has already been shown within the offer interval: " + intervalMinutes);
      }
      return true;
    }

    return false;
  }

  /**
   * Scores the event: -1 when inside the repeat interval, outside the schedule or any condition
   * fails; otherwise weight plus every condition's value.
   */
  protected int getSatisfiedValue(Context ctx) {

    long now = System.currentTimeMillis();

    if (intervalMinutes > 0 && isWithinInterval(ctx, now)) {
      return -1;
    }

    if (schedule != null) {
      if (!schedule.contains(now)) {
        if (ProximityConfig.debug) {
          Log.d("ProximitySDK", "getSatisfiedValue: Outside of schedule for event " + id + ".");
        }
        return -1;
      }
    }

    int completeValue = getWeight();

    for (Condition condition : conditions) {
      int partialValue = condition.evaluate(ctx, condition.name);

      // Take shortcut and return early at first failure
      if (partialValue < 0) {
        if (ProximityConfig.debug) {
          Log.d("ProximitySDK", "getSatisfiedValue: Condition \"" + condition.name + "\" has not been met for event " + id + ".");
        }
        return -1;
      }

      completeValue += partialValue;
    }

    if (ProximityConfig.debug) {
      Log.d("ProximitySDK", "getSatisfiedValue: value " + completeValue + " for event " + id + ".");
    }

    return completeValue;
  }

  void setWeight(int weight) {
    this.weight = weight;
  }

  /**
   * Weights of zero or below count as 1, so a passing event always scores at least 1.
   */
  int getWeight() {
    return weight > 0 ? weight : 1;
  }

  void setAction(Action action) {
    this.action = action;
  }

  void setOffer(Offer offer) {
    this.offer = offer;
  }

  void setSchedule(Schedule schedule) {
    this.schedule = schedule;
  }

  void addCondition(Condition condition) {
    conditions.add(condition);
  }

  void setLabel(String label) {
    this.label = label;
  }

  void setScheduleName(String scheduleName) {
    this.scheduleName = scheduleName;
  }

  void setParams(HashMap<String, String> params) {
    this.params = params;
  }

  void setIntervalMinutes(int intervalMinutes) {
    this.intervalMinutes = intervalMinutes;
  }

  void markShown(Context ctx, long now) {
    ProximityConfig.getInstance().setLastShownTime(ctx, id, now);
  }

  protected long getLastShownTime(Context ctx) {
    return ProximityConfig.getInstance().getLastShownTime(ctx, id);
  }

  public boolean isOneTime() {
    return oneTime;
  }

  public void setOneTime(boolean oneTime) {
    this.oneTime = oneTime;
  }

  public void setDelayMinutes(long delayMinutes) {
    this.delayMinutes = delayMinutes;
  }

  public Action getAction() {
    return action;
  }

  public Offer getOffer() {
    return offer;
  }

  public void setBypassDelay(boolean bypassDelay) {
    this.bypassDelay = bypassDelay;
  }

  /**
   * Stores the string only if it parses as a JSON array; otherwise it becomes null and the event
   * is not delayed by schedule.
   */
  public void setDelaySchedule(String delaySchedule) {

    try {
      JSONArray arr = new JSONArray(delaySchedule);
      this.delaySchedule = delaySchedule;
    }
    catch (JSONException ex) {
      if (ProximityConfig.debug) {
        Log.d("ProximitySDK", "setDelaySchedule: Can't parse delay schedule " + id + ".");
      }
      this.delaySchedule = null;
    }


  }

  public void setRecurring(boolean recurring) {
    this.recurring = recurring;
  }

  public boolean isRecurring() {
    return recurring;
  }

  /**
   * Delayed when a positive delay in minutes or a parsed delay schedule is set.
   */
  public boolean isDelayed() {
    return delayMinutes > 0 || delaySchedule != null;
  }

  public long getNextTime() {
    return nextTime;
  }

  /**
   * Works out and stores the next fire time; -1 when the delay is negative or no schedule time is
   * found.
   */
  public long computeDelayTime(long now) {
    long nt = -1;

    if (delayMinutes >= 0) {

      if (delaySchedule != null) {
        // 10 minutes delay gives now + 600000 ms, then that moment is checked against the
        // schedule.
        long delayed = now + delayMinutes * 1 * 60 * 1000;
        Schedule ds = newSchedule();
        // The delay schedule is loaded first; if it contains the delayed time or bypassDelay is
        // set, the delayed time is used as is.
        try {
          ds.load(new JSONArray(delaySchedule));
          if (!ds.contains(delayed) && !bypassDelay) {
            nt = ds.getNextTime(delayed);
          }
          else {
            nt = delayed;
          }
        }
        catch (JSONException ex) {
          if (ProximityConfig.debug) {
            Log.d("ProximitySDK", "setDelaySchedule: Can't parse delay schedule " + id + ".");
          }
        }
      }
      else {
        nt = now + delayMinutes * 1 * 60 * 1000;
      }
    }

    this.nextTime = nt;

    return nextTime;
  }

  /**
   * Factory for schedules, overridable to supply a different Schedule.
   */
  protected Schedule newSchedule(){
    return new Schedule();
  }
}
