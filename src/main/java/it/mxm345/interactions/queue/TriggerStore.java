package it.mxm345.interactions.queue;

import android.content.Context;

import it.mxm345.core.ContextClient;
import it.mxm345.interactions.triggers.GeoTrigger;
import it.mxm345.interactions.triggers.JustTrigger;
import it.mxm345.interactions.triggers.PushTrigger;
import it.mxm345.utils.Logger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Classe che rappresenta l'implementazione del database.
 *
 * Questa classe è <b>Serializable</b> e contiene al suo interno un insieme di strutture dati.
 */
public class TriggerStore implements Serializable{

    /**
     * Base name of the storage file; both serialization methods append ".dat" and use the app's
     * private files directory.
     */
    private final String fileName;

    protected HashMap<String, Boolean> isNotified = new HashMap<>();

    /**
     * Contiene i {@link GeoTrigger}.
     */
    protected ArrayList<GeoTrigger> geoTriggers = new ArrayList<>();

    /**
     * Contiene i {@link JustTrigger}.
     */
    protected ArrayList<JustTrigger> justTriggers = new ArrayList<>();

    /**
     * Contiene i {@link PushTrigger}.
     */
    protected ArrayList<PushTrigger> pushTriggers = new ArrayList<>();

    /**
     * Contiene i {@link GeoTrigger} organizzati per interactioonId.
     */
    protected HashMap<String,GeoTrigger> geoTriggersByInteracionId = new HashMap<>();

    /**
     * Contiene i {@link JustTrigger} organizzati per interactioonId.
     */
    protected HashMap<String,JustTrigger> justTriggersByInteracionId = new HashMap<>();

    /**
     * Contiene i {@link PushTrigger} organizzati per interactioonId.
     */
    protected HashMap<String,PushTrigger> pushTriggersByInteracionId = new HashMap<>();

    /**
     * Contiene tutti gli interactionId organizzati per ContextBeaconId.
     */
    protected HashMap<String,HashSet<String>> interactionIdByContextBeaconId = new HashMap<>();

    // region Notification Management

    /**
     * Contiene tutti gli elementi <b>PushTrigger</b> delle famigerate notifiche!
     */
    protected ArrayList<PushTrigger> notifications = new ArrayList<>();

    /**
     * Contiene le notifiche organizzate per interactioonId.
     */
    protected HashMap<String,PushTrigger> notificationByInteracionId = new HashMap<>();

    /**
     * Controlla se esiste almeno una notifica da andare però ad inviare.
     *
     * @return - Controllo se esiste almeno una notifica in attesa.
     */
    public boolean hasPendingNotification(){
        // A null list counts as no pending notification. The notification fields are not written
        // by pushSerializedData, so they do not survive a reload.
        return this.notifications!=null && notifications.size()>0;
    }

    // endregion

    /**
     * Creo il database.
     */
    public TriggerStore(String fileName) {
        this.fileName = fileName;
    }

    // region Getter/Setter

    public ArrayList<PushTrigger> getPushTriggers() {
        return pushTriggers;
    }

    /**
     * Sorts the passed list in place and keeps that same instance, so the caller's list is
     * reordered and later changes to it show up here. The other two list setters work the same
     * way; the map setters do not sort.
     */
    public void setPushTriggers(ArrayList<PushTrigger> pushTriggers) {
        this.pushTriggers = pushTriggers;
        Collections.sort(pushTriggers, new CTXStartDateComparator());
    }

    public ArrayList<JustTrigger> getJustTriggers() {
        return justTriggers;
    }

    public void setJustTriggers(ArrayList<JustTrigger> justTriggers) {
        this.justTriggers = justTriggers;
        Collections.sort(justTriggers, new CTXStartDateComparator());
    }

    public ArrayList<GeoTrigger> getGeoTriggers() {
        return geoTriggers;
    }

    public void setGeoTriggers(ArrayList<GeoTrigger> geoTriggers) {
        this.geoTriggers = geoTriggers;
        Collections.sort(geoTriggers, new CTXStartDateComparator());
    }

    public HashMap<String, GeoTrigger> getGeoTriggersByInteracionId() {
        return geoTriggersByInteracionId;
    }

    public void setGeoTriggersByInteracionId(HashMap<String, GeoTrigger> geoTriggersByInteracionId) {
        this.geoTriggersByInteracionId = geoTriggersByInteracionId;
    }

    public HashMap<String, JustTrigger> getJustTriggersByInteracionId() {
        return justTriggersByInteracionId;
    }

    public void setJustTriggersByInteracionId(HashMap<String, JustTrigger> justTriggersByInteracionId) {
        this.justTriggersByInteracionId = justTriggersByInteracionId;
    }

    public HashMap<String, PushTrigger> getPushTriggersByInteracionId() {
        return pushTriggersByInteracionId;
    }

    public void setPushTriggersByInteracionId(HashMap<String, PushTrigger> pushTriggersByInteracionId) {
        this.pushTriggersByInteracionId = pushTriggersByInteracionId;
    }

    public HashMap<String, HashSet<String>> getInteractionIdByContextBeaconId() {
        return interactionIdByContextBeaconId;
    }

    public void setInteractionIdByContextBeaconId(HashMap<String, HashSet<String>> interactionIdByContextBeaconId) {
        this.interactionIdByContextBeaconId = interactionIdByContextBeaconId;
    }

    /**
     * Only the presence of the key counts; the stored Boolean value is never read.
     */
    public boolean isNotified(String interactionId){
        return isNotified.containsKey(interactionId);
    }

    public void setNotified(String interactionId){
        isNotified.put(interactionId,true);
    }

    // endregion

    /**
     * Metodo puro di serializzazione.
     *
     * Prelevo dal disco l'oggetto serializzato.
     */
    public void pullSerializedData(){
        // The read order must match pushSerializedData exactly: three lists (geo, push, just),
        // then maps (geo, just, push), then the beacon map. A missing file or failed read is only
        // logged. Fields assigned before the failure keep the new values, and the rest keep their
        // old ones.
        FileInputStream fin = null;
        try {
            Context context = ContextClient.get().getContext();
            fin = context.openFileInput(fileName + ".dat");
            ObjectInputStream ois = new ObjectInputStream(fin);

            // La lista con i trigger
            this.geoTriggers =  (ArrayList<GeoTrigger>) ois.readObject();
            this.pushTriggers = (ArrayList<PushTrigger>) ois.readObject();
            this.justTriggers = (ArrayList<JustTrigger>) ois.readObject();

            // Quelli organizzati per id
            this.geoTriggersByInteracionId = (HashMap<String, GeoTrigger>) ois.readObject();
            this.justTriggersByInteracionId = (HashMap<String, JustTrigger>) ois.readObject();
            this.pushTriggersByInteracionId = (HashMap<String, PushTrigger>) ois.readObject();

            this.interactionIdByContextBeaconId = (HashMap<String, HashSet<String>>) ois.readObject();

            // Chiudo
            ois.close();
            fin.close();
        } catch (IOException e) {
            Logger.error(e);
        } catch (ClassNotFoundException e) {
            Logger.error(e);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }
    }

    /**
     * Eseguo il salvataggio(Dump) dell'oggetto su disco.
     */
    public void pushSerializedData() {
        FileOutputStream fos = null;
        try {
            Context context = ContextClient.get().getContext();
            // MODE_PRIVATE replaces any existing file. Every written object, including the
            // triggers and whatever they reference, must be Serializable, or writeObject throws
            // and the error is only logged.
            fos = context.openFileOutput(fileName + ".dat", Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fos);

            // La lista con i trigger
            oos.writeObject(geoTriggers);
            // Lists are written as geo, push, just, but maps as geo, just, push;
            // pullSerializedData relies on this exact order.
            oos.writeObject(pushTriggers);
            oos.writeObject(justTriggers);

            // Quelli organizzati per id
            oos.writeObject(geoTriggersByInteracionId);
            oos.writeObject(justTriggersByInteracionId);
            oos.writeObject(pushTriggersByInteracionId);

            // Quelli organizzati per ContexBeaconId
            oos.writeObject(interactionIdByContextBeaconId);

            // Flusho e chiudo
            oos.close();
            fos.close();
        } catch (IOException e) {
            Logger.error(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.error(e);
                }
            }
        }
    }

}
