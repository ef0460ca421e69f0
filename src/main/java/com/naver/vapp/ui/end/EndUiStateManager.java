package com.naver.vapp.ui.end;

import java.util.Stack;

/**
 * Keeps UI states on a stack so overlay layers can be pushed over and popped back to base states.
 */
public class EndUiStateManager<UiStateType extends Enum<UiStateType>> {
    private final Stack<UiStateType> stack = new Stack<>();

    public interface OnEndUiStateChangeListener<UiStateType> {

    }

    private OnEndUiStateChangeListener<UiStateType> listener = null;
}
