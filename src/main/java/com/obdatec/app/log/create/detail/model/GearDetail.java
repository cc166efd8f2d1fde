/*
 * Collects the gear items chosen for a log entry in insertion order and counts as filled in once
 * at least one is added; the selection can be read back as the live list or as ids in the same
 * order.
 */
package com.obdatec.app.log.create.detail.model;

import com.obdatec.app.z.mike.data.models.gear.Gear;

import java.util.ArrayList;
import java.util.List;

public class GearDetail implements Detail {

    private List<Gear> gear = new ArrayList<>();

    @Override
    public boolean isValidEntry() {
        return gear.size() > 0;
    }

    public void addGear(Gear gear){
        this.gear.add(gear);
    }

    public void removeGear(int i){
        // Indexes at or past the end are ignored rather than passed to remove.
        if (i < gear.size()){
            gear.remove(i);
        }
    }

    public List<Gear> getGear() {
        // Returns the internal list itself, so changes made through it alter this detail.
        return gear;
    }

    public List<Integer> getGearIds(){
        List<Integer> gearIds = new ArrayList<>(gear.size());
        for (Gear g : gear){
            gearIds.add(g.getId());
        }
        return gearIds;
    }

    @Override
    public int getDetailType() {
        return GEAR_SELECTION_TYPE;
    }
}
