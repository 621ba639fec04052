/*
 * Keeps one shared map from a string identifier to the Android layout ids handed out for that
 * identifier's dashboard blocks, so that no id is given to two blocks at once. setDashId turns a
 * block number into one of the singleDashLayout ids and skips forward past ids already held
 * anywhere in the map. getDashId reads an id back, and the clean and maintain methods drop
 * identifiers so their ids can be given out again. The value 0 means "no id" throughout, both as a
 * return value and as the switch's fallback.
 */
package it.mxm345.interactions.actions.dashboard;

import it.mxm345.R;
import it.mxm345.utils.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DashIdsManager {

    /**
     * Created on the first getInstance call and kept afterwards, so every caller reads and changes
     * the same assignedIds map.
     */
    private static DashIdsManager sSelf;
    /**
     * Each list holds ids in the order they were added, and setDashId never adds an id that is
     * already in any list, so an id appears at most once in the whole map.
     */
    HashMap<String,ArrayList<Integer>> assignedIds = new HashMap<>();

    public static DashIdsManager getInstance(){
        if (sSelf == null) {
            sSelf = new DashIdsManager();
        }
        return sSelf;
    }

    /**
     * Forgets every identifier at once, so all layout ids become free for setDashId again.
     */
    public void clean(){
        assignedIds.clear();
    }

    /**
     * Keeps only the entry whose key equals the argument and removes all others through the
     * iterator, which lets entries be deleted while the map is being walked.
     */
    public synchronized void cleanMaintainidentifier(String distincIdentifier) {
        Iterator<Map.Entry<String, ArrayList<Integer>>> iter = assignedIds.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, ArrayList<Integer>> entry = iter.next();
            if(!entry.getKey().equals(distincIdentifier))
             iter.remove();
        }
    }

    /**
     * Looks up by list position rather than by a stored block number, so the result matches
     * numBlock only when that identifier's blocks were assigned in order from 0. For example, with
     * the list [L1, L2], numBlock 1 gives L2, while numBlock 2 or an unknown identifier gives 0.
     */
    public int getDashId(String identifier, int numBlock){
        int id_ = 0;
        if(!assignedIds.containsKey(identifier)){
            // identifier not assigned
        }else{
            if(assignedIds.get(identifier).size()>numBlock)
                id_ = assignedIds.get(identifier).get(numBlock);
            else
                id_ = 0;
        }
        return id_;
    }



    /**
     * Returns the id already at position numBlock if there is one. Otherwise it maps numBlock to a
     * layout id and stores it. If that id is held anywhere, it tries numBlock+1 recursively.
     * Example: the list holds three ids and numBlock is 3, so singleDashLayout4 is tried; if
     * another identifier holds it, the call recurses with 4, and singleDashLayout5 is appended at
     * position 3 and returned. Past block 99 the result is 0.
     */
    public int setDashId(String identifier, int numBlock){
        int myId = 0;
        if( (myId=getDashId(identifier,numBlock))!=0){
            //id already assigned
        }else{
            // The list is registered before any id is chosen, so an identifier keeps an empty
            // entry even when this call ends up returning 0.
            ArrayList<Integer> tempIds = assignedIds.get(identifier);
            if(tempIds == null){
                tempIds = new ArrayList<>();
                assignedIds.put(identifier,tempIds);
            }
            // Block numbers 0 to 99 map to singleDashLayout1 to singleDashLayout100. Any other
            // value, negative numbers included, leaves myId at 0.
            switch (numBlock) {
                case 0:
                    myId = R.id.singleDashLayout1;
                    break;
                case 1:
                    myId= R.id.singleDashLayout2;
                    break;
                case 2:
                    myId = R.id.singleDashLayout3;
                    break;
                case 3:
                    myId = R.id.singleDashLayout4;
                    break;
                case 4:
                    myId = R.id.singleDashLayout5;
                    break;
                case 5:
                    myId = R.id.singleDashLayout6;
                    break;
                case 6:
                    myId = R.id.singleDashLayout7;
                    break;
                case 7:
                    myId = R.id.singleDashLayout8;
                    break;
                case 8:
                    myId = R.id.singleDashLayout9;
                    break;
                case 9:
                    myId = R.id.singleDashLayout10;
                    break;
                case 10:
                    myId = R.id.singleDashLayout11;
                    break;
                case 11:
                    myId = R.id.singleDashLayout12;
                    break;
                case 12:
                    myId = R.id.singleDashLayout13;
                    break;
                case 13:
                    myId = R.id.singleDashLayout14;
                    break;
                case 14:
                    myId = R.id.singleDashLayout15;
                    break;
                case 15:
                    myId = R.id.singleDashLayout16;
                    break;
                case 16:
                    myId = R.id.singleDashLayout17;
                    break;
                case 17:
                    myId = R.id.singleDashLayout18;
                    break;
                case 18:
                    myId = R.id.singleDashLayout19;
                    break;
                case 19:
                    myId = R.id.singleDashLayout20;
                    break;
                case 20:
                    myId = R.id.singleDashLayout21;
                    break;
                case 21:
                    myId = R.id.singleDashLayout22;
                    break;
                case 22:
                    myId = R.id.singleDashLayout23;
                    break;
                case 23:
                    myId = R.id.singleDashLayout24;
                    break;
                case 24:
                    myId = R.id.singleDashLayout25;
                    break;
                case 25:
                    myId = R.id.singleDashLayout26;
                    break;
                case 26:
                    myId = R.id.singleDashLayout27;
                    break;
                case 27:
                    myId = R.id.singleDashLayout28;
                    break;
                case 28:
                    myId = R.id.singleDashLayout29;
                    break;
                case 29:
                    myId = R.id.singleDashLayout30;
                    break;
                case 30:
                    myId = R.id.singleDashLayout31;
                    break;
                case 31:
                    myId = R.id.singleDashLayout32;
                    break;
                case 32:
                    myId = R.id.singleDashLayout33;
                    break;
                case 33:
                    myId = R.id.singleDashLayout34;
                    break;
                case 34:
                    myId = R.id.singleDashLayout35;
                    break;
                case 35:
                    myId = R.id.singleDashLayout36;
                    break;
                case 36:
                    myId = R.id.singleDashLayout37;
                    break;
                case 37:
                    myId = R.id.singleDashLayout38;
                    break;
                case 38:
                    myId = R.id.singleDashLayout39;
                    break;
                case 39:
                    myId = R.id.singleDashLayout40;
                    break;
                case 40:
                    myId = R.id.singleDashLayout41;
                    break;
                case 41:
                    myId = R.id.singleDashLayout42;
                    break;
                case 42:
                    myId = R.id.singleDashLayout43;
                    break;
                case 43:
                    myId = R.id.singleDashLayout44;
                    break;
                case 44:
                    myId = R.id.singleDashLayout45;
                    break;
                case 45:
                    myId = R.id.singleDashLayout46;
                    break;
                case 46:
                    myId = R.id.singleDashLayout47;
                    break;
                case 47:
                    myId = R.id.singleDashLayout48;
                    break;
                case 48:
                    myId = R.id.singleDashLayout49;
                    break;
                case 49:
                    myId = R.id.singleDashLayout50;
                    break;
                case 50:
                    myId = R.id.singleDashLayout51;
                    break;
                case 51:
                    myId = R.id.singleDashLayout52;
                    break;
                case 52:
                    myId = R.id.singleDashLayout53;
                    break;
                case 53:
                    myId = R.id.singleDashLayout54;
                    break;
                case 54:
                    myId = R.id.singleDashLayout55;
                    break;
                case 55:
                    myId = R.id.singleDashLayout56;
                    break;
                case 56:
                    myId = R.id.singleDashLayout57;
                    break;
                case 57:
                    myId = R.id.singleDashLayout58;
                    break;
                case 58:
                    myId = R.id.singleDashLayout59;
                    break;
                case 59:
                    myId = R.id.singleDashLayout60;
                    break;
                case 60:
                    myId = R.id.singleDashLayout61;
                    break;
                case 61:
                    myId = R.id.singleDashLayout62;
                    break;
                case 62:
                    myId = R.id.singleDashLayout63;
                    break;
                case 63:
                    myId = R.id.singleDashLayout64;
                    break;
                case 64:
                    myId = R.id.singleDashLayout65;
                    break;
                case 65:
                    myId = R.id.singleDashLayout66;
                    break;
                case 66:
                    myId = R.id.singleDashLayout67;
                    break;
                case 67:
                    myId = R.id.singleDashLayout68;
                    break;
                case 68:
                    myId = R.id.singleDashLayout69;
                    break;
                case 69:
                    myId = R.id.singleDashLayout70;
                    break;
                case 70:
                    myId = R.id.singleDashLayout71;
                    break;
                case 71:
                    myId = R.id.singleDashLayout72;
                    break;
                case 72:
                    myId = R.id.singleDashLayout73;
                    break;
                case 73:
                    myId = R.id.singleDashLayout74;
                    break;
                case 74:
                    myId = R.id.singleDashLayout75;
                    break;
                case 75:
                    myId = R.id.singleDashLayout76;
                    break;
                case 76:
                    myId = R.id.singleDashLayout77;
                    break;
                case 77:
                    myId = R.id.singleDashLayout78;
                    break;
                case 78:
                    myId = R.id.singleDashLayout79;
                    break;
                case 79:
                    myId = R.id.singleDashLayout80;
                    break;
                case 80:
                    myId = R.id.singleDashLayout81;
                    break;
                case 81:
                    myId = R.id.singleDashLayout82;
                    break;
                case 82:
                    myId = R.id.singleDashLayout83;
                    break;
                case 83:
                    myId = R.id.singleDashLayout84;
                    break;
                case 84:
                    myId = R.id.singleDashLayout85;
                    break;
                case 85:
                    myId = R.id.singleDashLayout86;
                    break;
                case 86:
                    myId = R.id.singleDashLayout87;
                    break;
                case 87:
                    myId = R.id.singleDashLayout88;
                    break;
                case 88:
                    myId = R.id.singleDashLayout89;
                    break;
                case 89:
                    myId = R.id.singleDashLayout90;
                    break;
                case 90:
                    myId = R.id.singleDashLayout91;
                    break;
                case 91:
                    myId = R.id.singleDashLayout92;
                    break;
                case 92:
                    myId = R.id.singleDashLayout93;
                    break;
                case 93:
                    myId = R.id.singleDashLayout94;
                    break;
                case 94:
                    myId = R.id.singleDashLayout95;
                    break;
                case 95:
                    myId = R.id.singleDashLayout96;
                    break;
                case 96:
                    myId = R.id.singleDashLayout97;
                    break;
                case 97:
                    myId = R.id.singleDashLayout98;
                    break;
                case 98:
                    myId = R.id.singleDashLayout99;
                    break;
                case 99:
                    myId = R.id.singleDashLayout100;
                    break;
            }
            if(myId == 0){
                // no layout id left for this block: nothing is stored
                return 0;
            }
            // The scan also covers this identifier's own list, so an id it already holds under
            // another position is skipped too.
            if(isAlreadyAssigned(myId)){
                // id taken by another identifier: try the next block
                return setDashId(identifier,numBlock+1);
            }
            // Appends, so the new id's position equals the number of ids this identifier held
            // before, not necessarily numBlock.
            tempIds.add(myId);
            Logger.info("Assigned id " + String.valueOf(myId) + " for block " + String.valueOf(numBlock) + " for identifier " + identifier);
            // The same list object is already in the map, so this put leaves the mapping as it
            // was.
            assignedIds.put(identifier,tempIds);
        }
        return myId;
    }

    /**
     * Walks every list of every identifier, so the cost grows with the total number of assigned
     * ids. The comparison unboxes val, so ids are compared by value.
     */
    private boolean isAlreadyAssigned(int myId) {
        for( Map.Entry<String, ArrayList<Integer>> entry: assignedIds.entrySet() ) {
            List<Integer> vals = entry.getValue();
            for(Integer val : vals) {
                if(val == myId)return true;
            }
        }
        return false;
    }


    /**
     * Logs each id the identifier held and then removes its entry. An identifier that is not in
     * the map leaves the map unchanged.
     */
    public void clean(String identifier){
        for( Iterator<Map.Entry<String, ArrayList<Integer>>> it = assignedIds.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayList<Integer>> entry = it.next();
            if(entry.getKey().equals(identifier)) {
                Iterator<Integer> it2 = assignedIds.get(entry.getKey()).iterator();
                while (it2.hasNext()){
                    Logger.info("Free block "+ it2.next() +" for identifier "+ identifier);
                }
                it.remove();
            }
        }
    }

    /**
     * An empty list removes every entry. Keys are compared with equals, and the inner loop always
     * runs to the end of the list.
     */
    public void maintainIdentifiers(ArrayList<String> identifiers){
        // drop every identifier that is not in the given list
        for( Iterator<Map.Entry<String, ArrayList<Integer>>> it = assignedIds.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, ArrayList<Integer>> entry = it.next();
            boolean trovato = false;
            for (String id: identifiers) {
                if(entry.getKey().equals(id))trovato = true;
            }
            if (!trovato)it.remove();
        }
    }

}
