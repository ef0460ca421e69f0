package com.naver.vapp.ui.end;

/**
 * Forwards seekbar events to the outside listener, if one is set.
 */
class ControllerSeekbarView$1 implements SeekBar.OnSeekBarChangeListener {
    ControllerSeekbarView seekbarView;

    ControllerSeekbarView$1(ControllerSeekbarView controllerseekbarview)
    {
        seekbarView = controllerseekbarview;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar)
    {
        if(seekbarView.seekListener != null)
            seekbarView.seekListener.onStartTrackingTouch(seekbar);
    }

    @Override
    public void onProgressChanged(SeekBar seekbar)
    {
        if(seekbarView.seekListener != null)
            seekbarView.seekListener.onProgressChanged(seekbar);
        // Runs even without a listener, so the time text tracks the thumb while dragging.
        seekbarView.setPlusPlayTimeText(seekbar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar)
    {
        if(seekbarView.seekListener != null)
            seekbarView.seekListener.onStopTrackingTouch(seekbar);
    }
}
