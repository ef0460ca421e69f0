package com.peldatia.vfan.feature.board.write.entity.shareoption;

/**
 * Row holding the save button for the share options.
 */
public class SaveButtonOptionItem extends BaseShareOptionItem {
    public SaveButtonOptionItem(String title) {
        super(title);
    }

    @Override
    public Type getType() {
        return Type.SAVE;
    }
}
