package club.telsatec.composeutils
