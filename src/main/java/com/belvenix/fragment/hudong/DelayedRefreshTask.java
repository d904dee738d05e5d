/*
 * Runs the held listener's fragment password check once the Handler delay set by
 * ShakeRefreshListener ends.
 */
package com.belvenix.fragment.hudong;

class  DelayedRefreshTask implements Runnable {
     final ShakeRefreshListener listener;
     DelayedRefreshTask(ShakeRefreshListener listener){
         this.listener=listener;
     }
    @Override
    public void run() {
        listener.fragment.checkPassword();
    }
}
