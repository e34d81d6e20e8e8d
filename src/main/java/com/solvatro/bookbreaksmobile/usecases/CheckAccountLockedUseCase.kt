/*
 * Reports the account as locked when no User is stored or the first stored User has hasSkipped
 * set, and unlocked otherwise.
 */
package com.solvatro.bookbreaksmobile.usecases

import com.solvatro.bookbreaksmobile.User

class CheckAccountLockedUseCase {

    fun checkForLock(): Boolean {
        val userModels = User.listAll(User::class.java)

        if(userModels.isNullOrEmpty()){
            return true
        }

        if(userModels[0].hasSkipped){
            return true
        }

        return false
    }
}
