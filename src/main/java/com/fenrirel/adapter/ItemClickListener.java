/*
 * Click handler bound to one fixed position. On a click it calls the owner's
 * actionListener.onSelect with 2 and that position.
 */
package com.fenrirel.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener{  
    
	final TouchImagePagerAdapter owner;
	private final int position;
    
        ItemClickListener(TouchImagePagerAdapter owner, final int position){ //构造方法  
            this.owner = owner;
            this.position = position;  
        }  
  
        @Override  
        public void onClick(View view) { 
        	owner.actionListener.onSelect(2,position);  
        }  
		 
}
